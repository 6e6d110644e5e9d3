/*
 * Keeps every view of the home menu: a banner, and six cards with six rows, one pair each for
 * Heart, Imc, Oxygen, Pressure, Respiratory and Temperature. It also holds a square menu row, a
 * vertical scroll menu and a pressure description. The constructor copies each reference without
 * lookup or null check. All fields are final, so one instance serves one inflated layout.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdView;

/**
 * The views of fragment_home, one field per id.
 */
public final class HomeBinding {

    public final FrameLayout root;
    public final AdView adHome;
    public final CardView cvHeart;
    public final CardView cvImc;
    public final CardView cvOxygen;
    public final CardView cvPressure;
    public final CardView cvRespiratory;
    public final CardView cvTemperature;
    public final LinearLayout llHeart;
    public final LinearLayout llIMC;
    public final LinearLayout llOxygen;
    public final LinearLayout llPressure;
    public final LinearLayout llRespiratory;
    /**
     * Two menu containers are held, a LinearLayout and a ScrollView. Nothing in this class decides
     * which of them is visible.
     */
    public final LinearLayout llSquareMenu;
    public final LinearLayout llTemperature;
    public final ScrollView svVerticalMenu;
    public final TextView tvPressureDescription;

    /**
     * Seventeen parameters in field order. The six CardViews and seven LinearLayouts share types,
     * so a misordered call still compiles.
     */
    public HomeBinding(FrameLayout root, AdView adHome, CardView cvHeart, CardView cvImc, CardView cvOxygen,
                       CardView cvPressure, CardView cvRespiratory, CardView cvTemperature, LinearLayout llHeart,
                       LinearLayout llIMC, LinearLayout llOxygen, LinearLayout llPressure, LinearLayout llRespiratory,
                       LinearLayout llSquareMenu, LinearLayout llTemperature, ScrollView svVerticalMenu,
                       TextView tvPressureDescription) {
        this.root = root;
        this.adHome = adHome;
        this.cvHeart = cvHeart;
        this.cvImc = cvImc;
        this.cvOxygen = cvOxygen;
        this.cvPressure = cvPressure;
        this.cvRespiratory = cvRespiratory;
        this.cvTemperature = cvTemperature;
        this.llHeart = llHeart;
        this.llIMC = llIMC;
        this.llOxygen = llOxygen;
        this.llPressure = llPressure;
        this.llRespiratory = llRespiratory;
        this.llSquareMenu = llSquareMenu;
        this.llTemperature = llTemperature;
        this.svVerticalMenu = svVerticalMenu;
        this.tvPressureDescription = tvPressureDescription;
    }
}
