/*
 * Builds the heart rate calculator screen and holds the state its helper classes share.
 * onCreateView inflates the layout, binds every required view and prefills the age from stored
 * preferences. It also loads an ad unless the preference flag says otherwise, and prepares a
 * two-stream SoundPool with the beep sample. Finally it wires FrequencyClickListener (mode 0 for
 * calculate, mode 1 for the chronometer) and the two text watchers. Those listeners,
 * BeatCountdownTimer and the watchers all reach back into the public fields, so binding, root,
 * messageHelper, soundPool and beepId must be set before any of them fires.
 */
package app.frequency;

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
import app.attrs.NumericFieldCheck;

import app.binding.FrequencyCalcBinding;
import app.databinding.ToolbarBinding;

import app.util.MessageHelper;

import app.navigation.PrefsApplication;

import icu.codefluid.medicheq.R;

public class FrequencyCalcFragment extends Fragment {

    /**
     * Assigned in the static block rather than as a constant expression, so reading it from
     * ConstantCallback runs this class's static initialisation.
     */
    public static final int TYPE_SUBMIT;
    public MessageHelper messageHelper;
    public FrequencyCalcBinding binding;
    public PrefsApplication prefs;
    public View root;

    /**
     * Set only by FrequencyClickListener when it starts a countdown; it stays null until the
     * chronometer button is first pressed.
     */
    public CountDownTimer timer;

    public SoundPool soundPool;
    /**
     * Sample id returned by SoundPool.load; it belongs to the soundPool it was loaded into, so
     * both are replaced together on each onCreateView.
     */
    public int beepId;

    /**
     * True while a BeatCountdownTimer is counting. FrequencyClickListener toggles it and
     * BeatCountdownTimer.onFinish clears it; its value decides whether the next chronometer press
     * cancels or starts a timer.
     */
    public boolean timerRunning = false;

    static {
        TYPE_SUBMIT = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_frequency_calc, container, false);
        // Id reported when a required view is missing
        int missingId = R.id.adFrequencyCalc;
        // Each lookup first records its id in missingId. If a lookup returns null, the nested if
        // chain falls through to the throw below, which then names the first missing view. For
        // example, if the calculate button is absent, missingId still holds R.id.bCalcFrequency
        // when control reaches the throw.
        AdView adView = (AdView) NumericFieldCheck.findChildViewById(view, R.id.adFrequencyCalc);
        if (adView != null) {
            missingId = R.id.bCalcFrequency;
            MaterialButton calcButton = (MaterialButton) NumericFieldCheck.findChildViewById(view, R.id.bCalcFrequency);
            if (calcButton != null) {
                missingId = R.id.cvCalcFrequencyList;
                CardView listCard = (CardView) NumericFieldCheck.findChildViewById(view, R.id.cvCalcFrequencyList);
                if (listCard != null) {
                    missingId = R.id.ibFrequencyChronometer;
                    ImageButton chronometerButton = (ImageButton) NumericFieldCheck.findChildViewById(view,
                            R.id.ibFrequencyChronometer);
                    if (chronometerButton != null) {
                        missingId = R.id.startTimer;
                        TextView timerText = (TextView) NumericFieldCheck.findChildViewById(view, R.id.startTimer);
                        if (timerText != null) {
                            missingId = R.id.tietCalcFrequencyAge;
                            TextInputEditText ageText = (TextInputEditText) NumericFieldCheck.findChildViewById(view,
                                    R.id.tietCalcFrequencyAge);
                            if (ageText != null) {
                                missingId = R.id.tietCalcFrequencyHeartbeat;
                                TextInputEditText heartbeatText = (TextInputEditText) NumericFieldCheck
                                        .findChildViewById(view, R.id.tietCalcFrequencyHeartbeat);
                                if (heartbeatText != null) {
                                    missingId = R.id.tilCalcFrequencyAge;
                                    TextInputLayout ageLayout = (TextInputLayout) NumericFieldCheck
                                            .findChildViewById(view, R.id.tilCalcFrequencyAge);
                                    if (ageLayout != null) {
                                        missingId = R.id.tilCalcFrequencyHeartbeat;
                                        TextInputLayout heartbeatLayout = (TextInputLayout) NumericFieldCheck
                                                .findChildViewById(view, R.id.tilCalcFrequencyHeartbeat);
                                        if (heartbeatLayout != null) {
                                            missingId = R.id.toolbar;
                                            View toolbar = NumericFieldCheck.findChildViewById(view, R.id.toolbar);
                                            if (toolbar != null) {
                                                ToolbarBinding toolbarBinding = new ToolbarBinding((Toolbar) toolbar, 1);
                                                missingId = R.id.tvCalcFrequencyHeartbeatMinute;
                                                TextView heartbeatMinuteText = (TextView) NumericFieldCheck
                                                        .findChildViewById(view, R.id.tvCalcFrequencyHeartbeatMinute);
                                                if (heartbeatMinuteText != null) {
                                                    missingId = R.id.tvCalcFrequencyResultBody;
                                                    TextView resultBodyText = (TextView) NumericFieldCheck
                                                            .findChildViewById(view, R.id.tvCalcFrequencyResultBody);
                                                    if (resultBodyText != null) {
                                                        missingId = R.id.tvCalcFrequencyType;
                                                        TextView typeText = (TextView) NumericFieldCheck
                                                                .findChildViewById(view, R.id.tvCalcFrequencyType);
                                                        if (typeText != null) {
                                                            // The cast requires the inflated layout's root to be
                                                            // a FrameLayout; any other root type throws
                                                            // ClassCastException here.
                                                            FrameLayout layout = (FrameLayout) view;
                                                            binding = new FrequencyCalcBinding(layout, adView,
                                                                    calcButton, listCard, chronometerButton, timerText,
                                                                    ageText, heartbeatText, ageLayout, heartbeatLayout,
                                                                    toolbarBinding, heartbeatMinuteText,
                                                                    resultBodyText, typeText);
                                                            root = layout;
                                                            messageHelper = new MessageHelper(layout.getContext());

                                                            prefs = new PrefsApplication(root.getContext());
                                                            // A stored age of -1 means none was saved, so the
                                                            // field is left empty; otherwise the saved number is
                                                            // shown, so 35 becomes the text 35.
                                                            binding.tietCalcFrequencyAge.setText(prefs.getAge() == -1 ? "" : String.valueOf(prefs.getAge()));
                                                            // Ads are initialised and requested only when
                                                            // isSabbath returns false; otherwise the AdView
                                                            // receives no request.
                                                            if (!prefs.isSabbath()) {
                                                                // ConstantCallback.TYPE_ZERO is the completion
                                                                // callback; for type 0 its run only reads
                                                                // TYPE_SUBMIT, so the outcome of initialisation is
                                                                // not used here.
                                                                AdHelper.initialize(root.getContext(), ConstantCallback.TYPE_ZERO);
                                                                AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
                                                                AdRequest request = new AdRequest(builder);
                                                                binding.adFrequencyCalc.loadAd(request);
                                                            }

                                                            // SoundPool.Builder exists from API 21. Both
                                                            // branches allow two simultaneous streams, so a
                                                            // second beep can start while one is still sounding.
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                                AudioAttributes audioAttrib = new AudioAttributes.Builder()
                                                                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                                                        .setUsage(AudioAttributes.USAGE_GAME)
                                                                        .build();
                                                                SoundPool.Builder builder= new SoundPool.Builder();
                                                                builder.setMaxStreams(2).setAudioAttributes(audioAttrib);
                                                                this.soundPool = builder.build();
                                                            } else {
                                                                soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
                                                            }
                                                            // load returns the sample id at once while decoding
                                                            // continues in the background; the last argument is
                                                            // the load priority.
                                                            beepId = soundPool.load(root.getContext(), R.raw.beep_beep, 1);

                                                            // The same listener class serves both buttons. The
                                                            // mode chooses between validating and classifying
                                                            // the input (0) and toggling the one-minute
                                                            // countdown (1).
                                                            binding.bCalcFrequency.setOnClickListener(new FrequencyClickListener(this, 0));
                                                            binding.ibFrequencyChronometer.setOnClickListener(new FrequencyClickListener(this, 1));
                                                            // AgeErrorWatcher goes on the heartbeat field and
                                                            // clears the heartbeat layout's error.
                                                            // HeartbeatErrorWatcher goes on the age field and
                                                            // clears the age layout's error.
                                                            binding.tietCalcFrequencyHeartbeat.addTextChangedListener(new AgeErrorWatcher(this));
                                                            binding.tietCalcFrequencyAge.addTextChangedListener(new HeartbeatErrorWatcher(this));
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of the id, so the message names the
        // layout entry that could not be found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * color is a resource id applied as the background resource, not a packed ARGB value;
     * FrequencyClickListener passes R.color ids such as colorMediumOxygen and colorHighLow.
     */
    public final void showResult(String status, int color) {

        binding.tvCalcFrequencyResultBody.setText(status);
        binding.tvCalcFrequencyResultBody.setBackgroundResource(color);
    }

    /**
     * Each new view builds its own sound pool, so the old one is released with its view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pool is tied to this view, and the next onCreateView builds a new pool and loads the
        // beep again.
        soundPool.release();
    }

}
