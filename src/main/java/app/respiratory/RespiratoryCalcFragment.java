/*
 * Inflates the respiratory calculator layout, checks that each required view exists and packs the
 * views into a FormViews binding. It then prefills the age, attaches the error-clearing watchers,
 * builds a two-stream SoundPool with a beep, wires both buttons to RespiratoryClickListener and
 * requests a banner. The listener, the watchers and BeepCountdownTimer all hold this fragment and
 * read its public fields, so those fields must be set here before any click or tick.
 */
package app.respiratory;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ads.AdHelper;
import app.ads.AdRequest;
import app.frequency.ConstantCallback;
import app.util.MessageHelper;
import app.navigation.PrefsApplication;
import app.attrs.NumericFieldCheck;
import views.FormViews;
import app.databinding.ToolbarBinding;

import icu.codefluid.medicheq.R;

/**
 * Respiratory-rate messageHelper screen. Its public fields are shared with the click listener,
 * watchers and timer, which read and write them directly.
 */
public class RespiratoryCalcFragment extends Fragment {

  /**
   * Holds every view found in onCreateView. The other classes in this package reach the widgets
   * only through it, so it is null until a view has been created.
   */
  public FormViews binding;
  public View root;
  public MessageHelper messageHelper;
  public PrefsApplication prefs;
  public SoundPool soundPool;
  public int beepSoundId;
  /**
   * The chronometer click sets this each time a countdown starts, and the next click cancels it
   * while isTimerRunning is true.
   */
  public CountDownTimer timer;
  /**
   * True from the start of a countdown until it finishes or is cancelled; the chronometer click
   * reads it to choose between starting and stopping.
   */
  public boolean isTimerRunning = false;
  public static final int DEFAULT_VALUE = 0;

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_respiratory_calc, container, false);

    // Look up every required view; the first missing one is reported after this block
    int id;
    // Each lookup stores its ID in id before the null check. When a break leaves the labelled
    // block, id therefore names the missing view, and the code after the block reports it.
    missingView:
    {
      id = R.id.adRespiratoryCalc;
      AdView adRespiratoryCalc = (AdView) NumericFieldCheck.findChildViewById(view, id);
      if (adRespiratoryCalc == null) {
        break missingView;
      }
      id = R.id.bCalcRespiratory;
      MaterialButton bCalcRespiratory = (MaterialButton) NumericFieldCheck.findChildViewById(view, id);
      if (bCalcRespiratory == null) {
        break missingView;
      }
      id = R.id.cvCalcRespiratoryList;
      CardView cvCalcRespiratoryList = (CardView) NumericFieldCheck.findChildViewById(view, id);
      if (cvCalcRespiratoryList == null) {
        break missingView;
      }
      id = R.id.ibRespiratoryChronometer;
      ImageButton ibRespiratoryChronometer = (ImageButton) NumericFieldCheck.findChildViewById(view, id);
      if (ibRespiratoryChronometer == null) {
        break missingView;
      }
      id = R.id.startTimer;
      TextView startTimer = (TextView) NumericFieldCheck.findChildViewById(view, id);
      if (startTimer == null) {
        break missingView;
      }
      id = R.id.tietCalcRespiratory;
      TextInputEditText tietCalcRespiratory = (TextInputEditText) NumericFieldCheck.findChildViewById(view, id);
      if (tietCalcRespiratory == null) {
        break missingView;
      }
      id = R.id.tietCalcRespiratoryAge;
      TextInputEditText tietCalcRespiratoryAge = (TextInputEditText) NumericFieldCheck.findChildViewById(view, id);
      if (tietCalcRespiratoryAge == null) {
        break missingView;
      }
      id = R.id.tilCalcRespiratory;
      TextInputLayout tilCalcRespiratory = (TextInputLayout) NumericFieldCheck.findChildViewById(view, id);
      if (tilCalcRespiratory == null) {
        break missingView;
      }
      id = R.id.tilCalcRespiratoryAge;
      TextInputLayout tilCalcRespiratoryAge = (TextInputLayout) NumericFieldCheck.findChildViewById(view, id);
      if (tilCalcRespiratoryAge == null) {
        break missingView;
      }
      id = R.id.toolbar;
      View toolbarView = NumericFieldCheck.findChildViewById(view, id);
      if (toolbarView == null) {
        break missingView;
      }
      ToolbarBinding toolbar = new ToolbarBinding((Toolbar) toolbarView, 1);
      id = R.id.tvCalcRespiratoryResultBody;
      TextView tvCalcRespiratoryResultBody = (TextView) NumericFieldCheck.findChildViewById(view, id);
      if (tvCalcRespiratoryResultBody == null) {
        break missingView;
      }
      id = R.id.tvCalcRespiratoryType;
      TextView tvCalcRespiratoryType = (TextView) NumericFieldCheck.findChildViewById(view, id);
      if (tvCalcRespiratoryType == null) {
        break missingView;
      }

      // The cast requires the inflated root to be a FrameLayout. The same object becomes root,
      // which supplies the Context for the message helper and the preferences.
      FrameLayout rootLayout = (FrameLayout) view;
      binding = new FormViews(rootLayout, adRespiratoryCalc, bCalcRespiratory, cvCalcRespiratoryList,
          ibRespiratoryChronometer, startTimer, tietCalcRespiratory, tietCalcRespiratoryAge,
          tilCalcRespiratory, tilCalcRespiratoryAge, toolbar, tvCalcRespiratoryResultBody,
          tvCalcRespiratoryType);
      root = rootLayout;
      messageHelper = new MessageHelper(rootLayout.getContext());
      prefs = new PrefsApplication(root.getContext());

      // Prefill the saved age, if any
      binding.tietCalcRespiratoryAge.setText(prefs.getAge() == -1 ? "" : String.valueOf(prefs.getAge()));
      // Remove error when fields are filled again
      binding.tietCalcRespiratory.addTextChangedListener(new ClearRateErrorWatcher(this));
      binding.tietCalcRespiratoryAge.addTextChangedListener(new ClearAgeErrorWatcher(this));

      // Initialize sound component - Build < Lollipop uses another SoundPool constructor
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        AudioAttributes audioAttributes =
            new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_GAME)
                .build();
        soundPool =
            new SoundPool.Builder().setMaxStreams(2).setAudioAttributes(audioAttributes).build();
      } else {
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
      }

      // load returns the sample ID at once while decoding goes on in the background. Both the
      // chronometer click and the timer's finish play this ID.
      beepSoundId = soundPool.load(root.getContext(), R.raw.beep_beep, 1);

      // CALCULATE BUTTON
      binding.bCalcRespiratory.setOnClickListener(new RespiratoryClickListener(this, 0));

      // CHRONOMETER BUTTON
      binding.ibRespiratoryChronometer.setOnClickListener(new RespiratoryClickListener(this, 1));

      // Load ad banner
      if (!prefs.isSabbath()) {
        // Ads are initialised and requested only when the preferences do not report sabbath;
        // otherwise the AdView gets no request.
        AdHelper.initialize(root.getContext(), ConstantCallback.TYPE_ONE);
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        AdRequest adRequest = new AdRequest(builder);
        binding.adRespiratoryCalc.loadAd(adRequest);
      }
      return root;
    }
    // Reached only through a break, with id holding the first missing view's ID.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * color is a colour resource ID applied as the background, not an ARGB value.
   */
  public final void showResult(String message, int color) {
    binding.tvCalcRespiratoryResultBody.setText(message);
    binding.tvCalcRespiratoryResultBody.setBackgroundResource(color);
  }

  /**
   * Each new view builds its own sound pool, so the old one is released with its view.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the pool built in onCreateView. A later onCreateView builds and loads a new pool,
    // which refreshes beepSoundId.
    soundPool.release();
  }

}
