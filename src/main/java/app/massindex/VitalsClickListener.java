/*
 * Handles button clicks for four calculator screens: body mass index, oxygen saturation, blood
 * pressure and body temperature. One of four constructors stores the screen fragment in target and
 * a matching number in kind. onClick switches on kind, casts target back to that fragment type and
 * reads its text fields through fragment.binding. It checks the fields in a fixed order, then
 * writes either an error on a field or a label and background color on result views. Apart from
 * the final pair kind and target, the only shared state is fragment.bmiResult, which the mass
 * branch replaces and then reads back to fill its views.
 */
package app.massindex;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import app.attrs.NumericFieldCheck;
import app.pressure.PressureCalcFragment;
import icu.codefluid.medicheq.R;
import app.optionone.OptionOneFragment;
import app.optiontwo.OptionTwoFragment;
import app.results.ResultModel;

/**
 * One listener type serves all four screens. The overloaded constructors pick the branch from the
 * static type of their argument, so a caller selects the calculator just by which fragment it
 * passes in.
 */
public final class VitalsClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is mass, 1 oxygen, 2 pressure and 3 temperature. Value 3 is
     * served by the default label of the switch, so every value other than 0, 1 and 2 takes the
     * temperature path and casts target to OptionTwoFragment.
     */
    public final int kind;

    /**
     * Held as Object so one field can carry any of the four fragment types. onClick casts it back
     * according to kind, and each cast holds because each constructor sets kind together with the
     * matching argument type.
     */
    public final Object target;

    /**
     * Binds the listener to the mass screen. Kind 0 routes clicks to the validation of
     * binding.massInput, binding.heightInput and binding.ageInput and then to the BMI tables.
     */
    public VitalsClickListener(MassCalcFragment v) {
        target = v;
        kind = 0;
    }

    /**
     * Binds the listener to the oxygen screen. Kind 1 routes clicks to the single-field saturation
     * check on binding.tietCalcOxygen.
     */
    public VitalsClickListener(OptionOneFragment v) {
        target = v;
        kind = 1;
    }

    /**
     * Binds the listener to the pressure screen. Kind 2 routes clicks to the systolic, diastolic
     * and age checks and then to the pressure bands.
     */
    public VitalsClickListener(PressureCalcFragment v) {
        target = v;
        kind = 2;
    }

    /**
     * Binds the listener to the temperature screen. Kind 3 is handled by the default branch of
     * onClick.
     */
    public VitalsClickListener(OptionTwoFragment v) {
        target = v;
        kind = 3;
    }

    /**
     * Runs one calculator per click. Every case ends in a return, so no case falls through into
     * the next, and the pressure case can also return early from inside its age test.
     */
    @Override
    public void onClick(View v) {
        // Cases 0 to 2 are listed explicitly, and the temperature screen sits under default rather
        // than case 3.
        switch (this.kind) {
            case 0: {
                // This cast matches the constructor that set kind 0. All later reads go through
                // fragment.binding for the inputs and through fragment.bmiResult for the computed
                // outcome.
                MassCalcFragment fragment = (MassCalcFragment) target;
                // Fields are checked in a fixed order: binding.massInput, then binding.heightInput,
                // then binding.ageInput, then the sex choice. Only the first failure gets a message
                // on each click. An empty binding.massInput is handled by the else at the end of this
                // block, which puts its error on binding.massLayout.
                if (!TextUtils.isEmpty(fragment.binding.massInput.getText().toString().trim())) {
                    // Each text is trimmed before it is checked and trimmed again before it is
                    // parsed, so surrounding spaces, as in " 70 ", are accepted at every step.
                    if (!NumericFieldCheck.isNumeric(fragment.binding.massInput.getText().toString().trim())) {
                        fragment.binding.massLayout.setError("Haz ingresado un valor inválido");
                    } else if (TextUtils.isEmpty(fragment.binding.heightInput.getText().toString().trim())) {
                        // Height is looked at only after mass has passed both its checks. For
                        // example, mass "70" with an empty height puts the message on
                        // binding.heightLayout and leaves binding.ageLayout untouched.
                        fragment.binding.heightLayout.setError("No debes dejar este campo vacío");
                    } else if (!NumericFieldCheck.isNumeric(fragment.binding.heightInput.getText().toString().trim())) {
                        fragment.binding.heightLayout.setError("Haz ingresado un valor inválido");
                    } else if (TextUtils.isEmpty(fragment.binding.ageInput.getText().toString().trim())) {
                        // Age is the last number checked. It decides which table below applies,
                        // but it plays no part in the BMI formula itself.
                        fragment.binding.ageLayout.setError("No debes dejar este campo vacío");
                    } else if (!NumericFieldCheck.isNumeric(fragment.binding.ageInput.getText().toString().trim())) {
                        fragment.binding.ageLayout.setError("Haz ingresado un valor inválido");
                    } else {
                        /* Cuando todas las validaciones pasaron */
                        if (!fragment.binding.maleButton.isChecked() && !fragment.binding.femaleButton.isChecked()) {
                            // Reached only after all three numbers passed. Nothing is parsed until
                            // binding.maleButton or binding.femaleButton is checked.
                            fragment.messageHelper.showMessage("Escoge el sexo de la persona");
                        } else {

                            // The three values are parsed only here, after every numeric check has
                            // passed, so Double.parseDouble only receives text that
                            // NumericFieldCheck.isNumeric accepted.
                            double alturaMCI = Double.parseDouble(fragment.binding.heightInput.getText().toString().trim());
                            // edad keeps its fraction here because the child bands below compare
                            // it against fractional bounds. Only the 10 to 20 branch later floors
                            // it.
                            double edad = Double.parseDouble(fragment.binding.ageInput.getText().toString().trim());
                            // BMI is binding.massInput divided by the square of alturaMCI. For example,
                            // 25 and 1.2 give 25 / 1.44 = 17.36. A zero alturaMCI gives Infinity, or
                            // NaN when binding.massInput is also zero. Neither passes any bounded test
                            // in the child tables, so they land in the last else.
                            double bmi = Double.parseDouble(fragment.binding.massInput.getText().toString().trim()) / (alturaMCI * alturaMCI);

                            // Ages fall into three groups: from 5.6 up to but not including 10 use
                            // the finer child bands, from 10 up to 20 use one table per whole
                            // year, and 20 or more use the fixed adult cut-offs. An age below 5.6
                            // matches none of these, so only the BMI line at the end is written
                            // and the result views keep what they showed before.
                            if (edad >= 5.6 && edad < 10) {
                                // A checked binding.maleButton selects the first set of tables. In
                                // every other case the second set is used, and the earlier check
                                // guarantees that binding.femaleButton is then the checked one.
                                if (fragment.binding.maleButton.isChecked()) {//check for man
                                    // A new ResultModel is created on each computed click, so no
                                    // field set on a previous click can carry into this one.
                                    fragment.bmiResult = new ResultModel();
                                    // categoryIndex 2 later picks this group's heading from
                                    // fragment.categoryNames. The 10 to 20 group uses 3 instead.
                                    fragment.bmiResult.categoryIndex = 2;
                                    // The bands split at whole and .6 values and are half-open, so
                                    // 5.6 falls in this band while 6 starts the next.
                                    if(edad >= 5.6 && edad < 6){
                                        // Within each band the tests run upward. A bmi up to and
                                        // including the first bound gives "1", strictly between
                                        // the first and second bounds gives "2", from the second
                                        // bound up to but excluding the third gives "3", and
                                        // anything else gives "4". In this band, 15.0 gives "2",
                                        // 16.7 gives "3" and 18.4 gives "4".
                                        if(bmi <= 13){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 13 && bmi < 16.7){
                                            // Only "2" uses R.color.colorNormal. "1" and "3" share
                                            // R.color.colorMediumOxygen and "4" uses
                                            // R.color.errorColor, so the background alone does not
                                            // tell "1" from "3".
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 16.7 && bmi < 18.4){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else if(edad >= 6 && edad < 6.6){
                                        // An edad of 6.3 lands here. A bmi of 17.0 fails both "<=
                                        // 13" and "< 16.8", then meets ">= 16.8 and < 18.5", which
                                        // gives "3".
                                        if(bmi <= 13){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 13 && bmi < 16.8){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 16.8 && bmi < 18.5){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else if(edad >= 6.6 && edad < 7){
                                        // This band has the same shape with a first bound of 13.1.
                                        // A bmi of exactly 13.1 gives "1", while 13.15 gives "2".
                                        if(bmi <= 13.1){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 13.1 && bmi < 16.9){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 16.9 && bmi < 18.7){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else if(edad >= 7 && edad < 7.6){
                                        // An edad of exactly 7 belongs here, because the previous
                                        // band stops below 7. A bmi of 19.3 is not below 19.3, so
                                        // it reaches the else and gives "4".
                                        if(bmi <= 13.1){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 13.1 && bmi < 17.2){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 17.2 && bmi < 19.3){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else if(edad >= 7.6 && edad < 8){
                                        // For an edad of 7.8 and a bmi of 18.0, the value is not
                                        // "<= 13.3" and not "< 17.4", but it is ">= 17.4 and <
                                        // 19.7", so the result is "3".
                                        if(bmi <= 13.3){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 13.3 && bmi < 17.4){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 17.4 && bmi < 19.7){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else if(edad >= 8 && edad < 8.6){
                                        // An edad of 8.2 with mass 30 and height 1.3 gives bmi 30
                                        // / 1.69 = 17.75. That is ">= 17.7 and < 20.1", so the
                                        // result is "3".
                                        if(bmi <= 13.4){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 13.4 && bmi < 17.7){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 17.7 && bmi < 20.1){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else if(edad >= 8.6 && edad < 9){
                                        // The first bound rises with age. A bmi of 13.5 gives "1"
                                        // in this band, but "2" in the 8 to 8.6 band, whose first
                                        // bound is 13.4.
                                        if(bmi <= 13.5){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 13.5 && bmi < 17.9){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 17.9 && bmi < 20.5){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else if(edad >= 9 && edad < 10){
                                        // This table's last band runs to just below 10, so an edad
                                        // of 9.99 still uses it and 10 moves to the yearly tables.
                                        // A bmi of 20.0 here lies in [18.2, 20.9) and gives "3".
                                        if(bmi <= 13.6){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 13.6 && bmi < 18.2){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 18.2 && bmi < 20.9){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else{
                                        // No age that reaches this table comes here: the last band runs up to 10.
                                        fragment.bmiResult.result = "0";
                                    }
                                }else{//check for woman

                                    // Same table layout as the binding.maleButton branch, with its own
                                    // bounds. Ties follow the same rule: the first bound goes to
                                    // "1" and the second to "3".
                                    fragment.bmiResult = new ResultModel();
                                    fragment.bmiResult.categoryIndex = 2;
                                    // The female first bound here is 12.7, against 13 in the male
                                    // table. A bmi of 12.8 therefore gives "2" for a girl and "1"
                                    // for a boy of the same age.
                                    if(edad >= 5.6 && edad < 6){
                                        if(bmi <= 12.7){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 12.7 && bmi < 16.9){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 16.9 && bmi < 19){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else if(edad >= 6 && edad < 6.6){
                                        // An edad of 6.5 with a bmi of 19.2 reaches the else,
                                        // because the third bound is exclusive, and gives "4".
                                        if(bmi <= 12.7){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 12.7 && bmi < 17){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 17 && bmi < 19.2){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else if(edad >= 6.6 && edad < 7){
                                        // A bmi of exactly 17.1 gives "3" here, because the second
                                        // bound always belongs to the upper range.
                                        if(bmi <= 12.7){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 12.7 && bmi < 17.1){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 17.1 && bmi < 19.5){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else if(edad >= 7 && edad < 7.6){
                                        // An edad of 7.3 with a bmi of 12.7 gives "1", because the
                                        // first bound is inclusive.
                                        if(bmi <= 12.7){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 12.7 && bmi < 17.3){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 17.3 && bmi < 19.8){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else if(edad >= 7.6 && edad < 8){
                                        // Mass 26 and height 1.22 give bmi 26 / 1.4884 = 17.47.
                                        // That is just under 17.5, so the result is "2".
                                        if(bmi <= 12.8){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 12.8 && bmi < 17.5){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 17.5 && bmi < 20.1){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else if(edad >= 8 && edad < 8.6){
                                        // An edad of 8.4 with mass 28 and height 1.25 gives bmi 28
                                        // / 1.5625 = 17.92. That lies in [17.7, 20.6), so the
                                        // result is "3".
                                        if(bmi <= 12.9){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 12.9 && bmi < 17.7){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 17.7 && bmi < 20.6){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else if(edad >= 8.6 && edad < 9){
                                        // The first bound steps from 12.9 to 13 in this band, so a
                                        // bmi of exactly 13 still gives "1".
                                        if(bmi <= 13){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 13 && bmi < 18){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 18 && bmi < 20.6){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else if(edad >= 9 && edad < 10){
                                        // A bmi of 21.5 gives "4" here, because 21.5 is not below
                                        // 21.5.
                                        if(bmi <= 13.1){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 13.1 && bmi < 18.3){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 18.3 && bmi < 21.5){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else{
                                        fragment.bmiResult.result = "0";
                                    }
                                }

                                /* Class, color and CDC Percentile Results from BMI */
                                fragment.binding.resultCategory.setText(fragment.categoryNames[fragment.bmiResult.categoryIndex]);
                                // result is stored as the text "1" to "4" and turned back into an
                                // index here: "3" parses to 3 and selects
                                // fragment.categoryLabels[2], whose string resource is looked up
                                // with getString. The heading comes from categoryIndex and the
                                // background from colorRes, so all three views change together.
                                fragment.binding.resultBody.setText(fragment.getString(fragment.categoryLabels[Integer.parseInt(fragment.bmiResult.result) - 1]));
                                // setBackgroundResource receives the color resource id stored
                                // above, which decides the tint of binding.resultBody.
                                fragment.binding.resultBody.setBackgroundResource(fragment.bmiResult.colorRes);


                            } else if (edad >= 10 && edad < 20) {
                                // The yearly tables below are for completed years, so 10.5 uses the table of 10.
                                edad = Math.floor(edad);
                                // This branch splits on binding.maleButton just as the child group
                                // does, but now with one table per whole year.
                                if (fragment.binding.maleButton.isChecked()) {//check for man
                                    fragment.bmiResult = new ResultModel();
                                    // categoryIndex 3 picks a different heading from
                                    // fragment.categoryNames than the child group uses.
                                    fragment.bmiResult.categoryIndex = 3;
                                    // Exact == on a double works here only because edad was
                                    // floored above, so it holds a whole number from 10 to 19. For
                                    // example, 14.7 becomes 14 and uses the 14 table.
                                    if(edad == 10) {
                                        // At 10, a bmi of 13.7 gives "1", 13.8 gives "2", 18.5
                                        // gives "3" and 21.4 gives "4".
                                        if(bmi <= 13.7){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 13.7 && bmi < 18.5){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 18.5 && bmi < 21.4){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else if(edad == 11) {
                                        // A boy of 11 with mass 40 and height 1.45 has bmi 40 /
                                        // 2.1025 = 19.02. That lies inside (14.1, 19.2), so the
                                        // result is "2".
                                        if(bmi <= 14.1){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 14.1 && bmi < 19.2){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 19.2 && bmi < 22.5){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else if(edad == 12) {
                                        // At age 12, a bmi of 19.9 gives "3", because a value
                                        // equal to the second bound goes to the upper range.
                                        if(bmi <= 14.5){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 14.5 && bmi < 19.9){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 19.9 && bmi < 23.6){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else if(edad == 13) {
                                        // An edad of 13.9 floors to 13. A bmi of 24.8 is not below
                                        // 24.8, so it gives "4".
                                        if(bmi <= 14.9){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 14.9 && bmi < 20.8){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 20.8 && bmi < 24.8){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else if(edad == 14) {
                                        // The bounds for 14 sit above those for 13. A bmi of 21.0
                                        // gives "2" here, but it gave "3" at 13.
                                        if(bmi <= 15.5){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 15.5 && bmi < 21.8){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 21.8 && bmi < 25.9){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else if(edad == 15) {
                                        // The whole-number bounds 16 and 27 are compared as
                                        // doubles, so a bmi of exactly 16.0 gives "1".
                                        if(bmi <= 16){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 16 && bmi < 22.7){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 22.7 && bmi < 27){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else if(edad == 16) {
                                        // Mass 70 and height 1.7 give bmi 70 / 2.89 = 24.22. That
                                        // lies in [23.5, 27.9), so the result is "3".
                                        if(bmi <= 16.5){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 16.5 && bmi < 23.5){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 23.5 && bmi < 27.9){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else if(edad == 17) {
                                        // At 17, a bmi of 16.9 gives "1" and a bmi of 24.3 gives
                                        // "3".
                                        if(bmi <= 16.9){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 16.9 && bmi < 24.3){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 24.3 && bmi < 28.6){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else if(edad == 18) {
                                        // At 18, mass 80 and height 1.75 give bmi 80 / 3.0625 =
                                        // 26.12. That lies inside [24.9, 29.2), so the result is
                                        // "3".
                                        if(bmi <= 17.3){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 17.3 && bmi < 24.9){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 24.9 && bmi < 29.2){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else if(edad == 19) {
                                        // 19 is the last yearly table. The branch requires edad
                                        // below 20 before flooring, so 19.99 becomes 19 and lands
                                        // here.
                                        if(bmi <= 17.6){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 17.6 && bmi < 25.4){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 25.4 && bmi < 29.7){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else{
                                        // Every floored age from 10 to 19 has a table above, so
                                        // the branch that leads here never reaches this fallback.
                                        fragment.bmiResult.result = "0";
                                    }
                                } else {//check for woman

                                    // Same yearly tables as the binding.maleButton branch, with their own
                                    // bounds.
                                    fragment.bmiResult = new ResultModel();
                                    fragment.bmiResult.categoryIndex = 3;
                                    // The girls' first bound at 10 is 13.5, against 13.7 for boys.
                                    // A bmi of 13.6 gives "2" here and "1" in the male table.
                                    if(edad == 10) {
                                        if(bmi <= 13.5){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 13.5 && bmi < 19){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 19 && bmi < 22.6){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else if(edad == 11) {
                                        // A bmi of exactly 19.9 gives "3", because a value equal
                                        // to the second bound goes to the upper range.
                                        if(bmi <= 13.9){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 13.9 && bmi < 19.9){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 19.9 && bmi < 23.7){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else if(edad == 12) {
                                        // Mass 45 and height 1.5 give bmi 45 / 2.25 = 20.0. That
                                        // lies inside (14.4, 20.8), so the result is "2".
                                        if(bmi <= 14.4){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 14.4 && bmi < 20.8){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 20.8 && bmi < 25){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else if(edad == 13) {
                                        if(bmi <= 14.9){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 14.9 && bmi < 21.8){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 21.8 && bmi < 26.2){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else if(edad == 14) {
                                        // An edad of 14.2 floors to 14. A bmi of 27.3 is not below
                                        // 27.3, so it gives "4".
                                        if(bmi <= 15.4){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 15.4 && bmi < 22.7){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 22.7 && bmi < 27.3){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else if(edad == 15) {
                                        // An edad of 15.0 floors to itself, and a bmi of exactly
                                        // 23.5 gives "3".
                                        if(bmi <= 15.9){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 15.9 && bmi < 23.5){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 23.5 && bmi < 28.2){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else if(edad == 16) {
                                        if(bmi <= 16.2){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 16.2 && bmi < 24.1){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 24.1 && bmi < 28.9){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else if(edad == 17) {
                                        if(bmi <= 16.4){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 16.4 && bmi < 24.5){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 24.5 && bmi < 29.3){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else if(edad == 18) {
                                        // The first bound 16.4 is the same for 17 and 18, and only
                                        // the upper bounds differ. For example, a bmi of 29.4
                                        // gives "3" at 18 but "4" at 17.
                                        if(bmi <= 16.4){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 16.4 && bmi < 24.8){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 24.8 && bmi < 29.5){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else if(edad == 19) {
                                        // A bmi of 25 gives "3" here, while for a boy of 19 it
                                        // gives "2" because his second bound is 25.4.
                                        if(bmi <= 16.5){
                                            fragment.bmiResult.result = "1";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else if (bmi > 16.5 && bmi < 25){
                                            fragment.bmiResult.result = "2";
                                            fragment.bmiResult.colorRes = R.color.colorNormal;
                                        }else if(bmi >= 25 && bmi < 29.7){
                                            fragment.bmiResult.result = "3";
                                            fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                        }else{//for the cases tha he's above the 99th percentile on the imc scale
                                            fragment.bmiResult.result = "4";
                                            fragment.bmiResult.colorRes = R.color.errorColor;
                                        }
                                    }else{
                                        fragment.bmiResult.result = "0";
                                    }
                                }

                                /* Class, color and CDC Percentile Results from BMI */
                                fragment.binding.resultCategory.setText(fragment.categoryNames[fragment.bmiResult.categoryIndex]);
                                // Both table groups fill the views with the same three calls, so
                                // any change to how results are shown has to be made in both
                                // places.
                                fragment.binding.resultBody.setText(fragment.getString(fragment.categoryLabels[Integer.parseInt(fragment.bmiResult.result) - 1]));
                                fragment.binding.resultBody.setBackgroundResource(fragment.bmiResult.colorRes);

                            } else if (edad >= 20) {//cuando edad sea 20 o mayor y mostramos la clasificacion para personas adultas mayores a 20 anios
                                // Adult results store the label text itself in result rather than
                                // a code. It is shown directly instead of being looked up in
                                // fragment.categoryLabels, and categoryIndex is left unused.
                                fragment.bmiResult = new ResultModel();

                                // The cut-offs for 20 and over do not depend on sex. The ranges
                                // are half-open and tested upward from 18.5, so a bmi of 25 gives
                                // Sobrepeso and 30 gives Obesidad I.
                                if(bmi >= 18.5 && bmi < 25){//NORMAL
                                    fragment.bmiResult.result = "Normal";
                                    fragment.bmiResult.colorRes = R.color.colorNormal;
                                }else if(bmi >= 25 && bmi < 30){//OVERWEIGHT
                                    fragment.bmiResult.result = "Sobrepeso";
                                    fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                }else if(bmi >= 30 && bmi < 35){//OBESITY I
                                    fragment.bmiResult.result = "Obesidad I";
                                    fragment.bmiResult.colorRes = R.color.errorColor;
                                }else if(bmi >= 35 && bmi < 40){//OBESITY II
                                    fragment.bmiResult.result = "Obesidad II";
                                    fragment.bmiResult.colorRes = R.color.errorColor;
                                }else if(bmi >= 40){//OBESITY III
                                    // A bmi of 40 or more gives Obesidad III. This includes the
                                    // Infinity produced by a zero height with a positive mass.
                                    fragment.bmiResult.result = "Obesidad III";
                                    fragment.bmiResult.colorRes = R.color.errorColor;
                                }else if(bmi < 18.5){//UNDERWEIGHT
                                    fragment.bmiResult.result = fragment.getString(R.string.risk_healthy);
                                    fragment.bmiResult.colorRes = R.color.colorMediumOxygen;
                                }

                                // The heading uses index 5 for ages of 60 and over and index 4 for
                                // ages from 20 up to 60. For example, an edad of 60 gives
                                // categoryNames[5].
                                fragment.binding.resultCategory.setText(edad >= 60 ? fragment.categoryNames[5] : fragment.categoryNames[4]);
                                fragment.binding.resultBody.setBackgroundResource(fragment.bmiResult.colorRes);
                                // Text is set after the background here, the reverse of the child
                                // groups. The two calls touch different properties, so the order
                                // makes no difference.
                                fragment.binding.resultBody.setText(fragment.bmiResult.result);
                            }
                            // This line is written for every age once a sex is chosen, including
                            // ages below 5.6 where no table applies. Only this text passes through
                            // fragment.decimalFormat; the tables above compared the unformatted
                            // bmi.
                            fragment.binding.typeView.setText("Tu IMC es: " + fragment.decimalFormat.format(bmi));
                        }
                    }
                } else {
                    // An empty mass is tested first but reported last, and no other field is
                    // checked on this click.
                    fragment.binding.massLayout.setError("No debes dejar este campo vacío");
                }
                return;
            }
            case 1: {
                // Only one field, binding.tietCalcOxygen, feeds this calculator.
                OptionOneFragment fragment = (OptionOneFragment) target;
                // Empty text is reported before the numeric check, so each problem gets its own
                // message on binding.tilCalcOxygen.
                if (TextUtils.isEmpty(fragment.binding.tietCalcOxygen.getText().toString().trim())) {
                    // An entry of only spaces counts as empty because the text is trimmed first.
                    fragment.binding.tilCalcOxygen.setError("No debes dejar vacío el campo");
                } else if (!NumericFieldCheck.isNumeric(fragment.binding.tietCalcOxygen.getText().toString().trim())) {
                    fragment.binding.tilCalcOxygen.setError("Haz ingresado un valor inválido");
                } else {
                    // The value is parsed once, after both checks pass. sato2 is a double, so
                    // fractional readings such as 94.5 are classified.
                    double sato2 = Double.parseDouble(fragment.binding.tietCalcOxygen.getText().toString().trim());


                    // Each band runs up to where the next begins: 95 and 100 are Normal, 91 and 94.5 are Hipóxia Leve,
                    // 86 and 90 are Hipóxia Moderada, and anything below 86 is Hipóxia Severa.
                    if (sato2 >= 95 && sato2 <= 100) {//Normal
                        // A reading above 100 matches no branch, so binding.tvCalcOxygenResultBody
                        // keeps whatever it showed before. For example, 101 changes nothing on
                        // screen.
                        fragment.binding.tvCalcOxygenResultBody.setText("Normal");
                        // Each branch sets text and background together, so the color shown
                        // matches the label.
                        fragment.binding.tvCalcOxygenResultBody.setBackgroundResource(R.color.colorNormalOxygen);
                    } else if (sato2 >= 91 && sato2 < 95) {//Hipoxia Leve
                        fragment.binding.tvCalcOxygenResultBody.setText("Hipóxia Leve");
                        fragment.binding.tvCalcOxygenResultBody.setBackgroundResource(R.color.colorMediumOxygen);
                    } else if (sato2 >= 86 && sato2 < 91) {//Hipoxia Moderada
                        fragment.binding.tvCalcOxygenResultBody.setText("Hipóxia Moderada");
                        fragment.binding.tvCalcOxygenResultBody.setBackgroundResource(R.color.colorModerateOxygen);
                    } else if (sato2 < 86) {//Hipoxia Severa
                        fragment.binding.tvCalcOxygenResultBody.setText("Hipóxia Severa");
                        // The last test has no lower bound, so 0 or a negative number shows
                        // Hipóxia Severa.
                        fragment.binding.tvCalcOxygenResultBody.setBackgroundResource(R.color.colorSeveredOxygen);
                    }
                }
                return;
            }
            case 2: {
                // Blank checks go through TextFieldUtils.isBlank and format checks through
                // TextValidator.isValidInput. Both receive the EditText itself rather than its
                // text.
                PressureCalcFragment fragment = (PressureCalcFragment) target;

                // Blank checks for all three fields come before any format check, in the order
                // binding.etSystolic, binding.etDiastolic, binding.etAge. The first blank field ends
                // the click.
                if (TextFieldUtils.isBlank(fragment.binding.etSystolic)) {
                    fragment.binding.tilSystolic.setError("Debes llenar el campo");
                } else if (TextFieldUtils.isBlank(fragment.binding.etDiastolic)) {
                    fragment.binding.tilDiastolic.setError("Debes llenar el campo");
                } else if (TextFieldUtils.isBlank(fragment.binding.etAge)) {
                    // The age field is the only one whose blank case also calls
                    // fragment.messageHelper.showMessage, in addition to setting the layout error.
                    fragment.messageHelper.showMessage("Me genera error");
                    fragment.binding.tilAge.setError("Debes llenar el campo");
                } else {

                    // Format failures are shown on the EditText views themselves, while blank and
                    // range failures go to the surrounding til layouts.
                    if (!TextValidator.isValidInput(fragment.binding.etSystolic)) {
                        fragment.binding.etSystolic.setError("Debes ingresar un número entero");
                    } else if (!TextValidator.isValidInput(fragment.binding.etDiastolic)) {
                        fragment.binding.etDiastolic.setError("Debes ingresar un número entero");
                    } else if (!TextValidator.isValidInput(fragment.binding.etAge)) {
                        fragment.binding.etAge.setError("Debes ingresar un número entero para mayores de 1 año o décimal para menores de un año");
                    } else {

                        /* Obteniendo valores */
                        int sistole = Integer.parseInt(fragment.binding.etSystolic.getText().toString().trim());
                        // Systolic and diastolic go through Integer.parseInt, which accepts only
                        // an optional sign and digits, so they depend on isValidInput having
                        // passed. Age goes through Double.parseDouble and may carry a fraction.
                        int diastole = Integer.parseInt(fragment.binding.etDiastolic.getText().toString().trim());
                        double edad = Double.parseDouble(fragment.binding.etAge.getText().toString().trim());


                        /** Validaciones de campos **/
                        if (sistole <= 50) {
                            // Accepted values are 51 to 199 for systolic and 21 to 119 for
                            // diastolic, with exclusive bounds, so 50 and 200 are both rejected.
                            // Systolic is checked fully before diastolic.
                            fragment.binding.tilSystolic.setError("Debes ingresar un valor mayor que 50");
                        } else if (sistole >= 200) {
                            fragment.binding.tilSystolic.setError("Debes ingresar un valor menor que 200");
                        } else if (diastole <= 20) {
                            fragment.binding.tilDiastolic.setError("Debes ingresar un valor mayor que 20");
                        } else if (diastole >= 120) {
                            fragment.binding.tilDiastolic.setError("Debes ingresar un valor menor que 120");
                        } else {
                            /* Determinando el tipo de presion */
                            if (edad >= 10 && edad <= 13) {
                                // Age only sets the group label and acts as a gate; the pressure
                                // bands below do not depend on it. The groups are 10 to 13
                                // Escolar, above 13 to 17 Jóvenes, above 17 to 60 Adultos and
                                // above 60 Mayor de Edad, so 13.5 is Jóvenes.
                                fragment.binding.tvTypePerson.setText("Escolar");
                            } else if (edad > 13 && edad <= 17) {
                                fragment.binding.tvTypePerson.setText("Jóvenes");
                            } else if (edad > 17 && edad <= 60) {
                                fragment.binding.tvTypePerson.setText("Adultos");
                            } else if (edad > 60) {
                                fragment.binding.tvTypePerson.setText("Mayor de Edad");
                            } else {
                                // Ages below 10, such as 9.5, end the click here. No pressure
                                // result is written, the scroll below is skipped, and
                                // binding.tvTypePerson keeps its earlier text.
                                fragment.binding.tilAge.setError("Solo personas de 10 años en adelante");
                                // This return leaves onClick entirely, not just the switch.
                                return;
                            }


                            // The bands are tested in order and the first match wins, so the
                            // later, wider tests only see pairs that the earlier ones rejected.
                            // For example, 110/70 is Normal.
                            if ((sistole >= 90) && (sistole <= 120) && (diastole >= 60) && (diastole <= 80)) {//NORMAL
                                fragment.binding.tvResultPressure.setText("Presión Normal");
                                fragment.binding.tvResultPressure.setBackgroundResource(R.color.colorNormal);

                            } else if ((sistole >= 90) && (sistole <= 130) && (diastole >= 60) && (diastole <= 90)) {//HIPERTENSIÓN LEVE
                                // Pairs that are not Normal but have sistole from 90 to 130 and diastole from 60 to 90
                                // together, e.g. 125/85.
                                fragment.binding.tvResultPressure.setText("Hipertensión Leve");
                                fragment.binding.tvResultPressure.setBackgroundResource(R.color.colorModerateOxygen);

                            } else if ((sistole >= 80) && (sistole < 90) && (diastole > 80) && (diastole <= 90)) {//HIPOTENSIÓN LEVE
                                // This band needs systolic 80 to 89 and diastolic 81 to 90
                                // together, as in 85/85. A pair like 85/70 fails it and falls to
                                // the next test.
                                fragment.binding.tvResultPressure.setText("Hipotensión Leve");
                                fragment.binding.tvResultPressure.setBackgroundResource(R.color.colorModerateOxygen);

                            }
                            else if (sistole <= 130 && diastole <= 90) {
                                // This test catches every remaining pair with systolic up to 130
                                // and diastolic up to 90, so 85/70 and 60/50 both show
                                // Hipotensión. Anything with systolic above 130 or diastolic above
                                // 90 goes to the else.
                                fragment.binding.tvResultPressure.setText("Hipotensión");
                                // Hipotensión and Hipertensión share R.color.colorHighLow, so only
                                // the text tells them apart.
                                fragment.binding.tvResultPressure.setBackgroundResource(R.color.colorHighLow);
                            } else {
                                // For example, 140/85 and 120/95 both end here as Hipertensión.
                                fragment.binding.tvResultPressure.setText("Hipertensión");
                                fragment.binding.tvResultPressure.setBackgroundResource(R.color.colorHighLow);
                            }

                            //aqui llamamos al scrollview para que al momento de mostrar el resultado se desplace hacia abajo y lo muestre
                            fragment.messageHelper.scrollDown(fragment.rootView);

                        }
                    }

                }
                // Every path of this case reaches here except the under-10 age, which returned
                // earlier; both end onClick.
                return;
            }
            default: {
                // This case checks format before the blank tests, the reverse of the order used in
                // the pressure case.
                OptionTwoFragment fragment = (OptionTwoFragment) target;
                // Both fields must pass isValidInput before either is read. binding.tietCalcTemperature
                // is checked first. Its failure shows on binding.tilCalcTemperature, and a failure on
                // binding.tietCalcTemperatureAge shows on binding.tilCalcTemperatureAge.
                if (TextValidator.isValidInput(fragment.binding.tietCalcTemperature)) {
                    // Age format is checked only after temperature passed its own check, so a bad
                    // temperature hides any problem with age on the same click.
                    if (TextValidator.isValidInput(fragment.binding.tietCalcTemperatureAge)) {
                        /* Obteniendo valores */
                        double temperatura = TextInputs.getDoubleText(fragment.binding.tietCalcTemperature);
                        double edad = TextInputs.getDoubleText(fragment.binding.tietCalcTemperatureAge);

                        /* Validación de campos */
                        if (TextFieldUtils.isBlank(fragment.binding.tietCalcTemperature)) {
                            // The blank and range checks come after the values are read, and
                            // temperature is checked fully before age. Accepted temperatures run
                            // from 13.7 to 46 inclusive.
                            fragment.binding.tilCalcTemperature.setError("No debes dejar este campo vacío");
                        } else if (temperatura < 13.7) {
                            fragment.binding.tilCalcTemperature.setError("La temperatura debe ser mayor a 13.7");
                        } else if (temperatura > 46) {
                            fragment.binding.tilCalcTemperature.setError("La temperatura debe ser menor de 46");
                        } else if (TextFieldUtils.isBlank(fragment.binding.tietCalcTemperatureAge)) {
                            fragment.binding.tilCalcTemperatureAge.setError("No debes dejar este campo vacío");
                        } else if (edad < 0.1) {
                            // Accepted ages run from 0.1 to 123 inclusive, so 0.05 and 123.5 are
                            // both rejected.
                            fragment.binding.tilCalcTemperatureAge.setError("La edad mínima es 0.1 que representa una semana");
                        } else if (edad > 123) {
                            fragment.binding.tilCalcTemperatureAge.setError("La edad máxima es de 122 años");
                        } else {
//bloque del if de acá para comparar la temperatura ingresada a tal edad
                            if (edad >= 0.1 && edad < 0.7) {
                                // Html.fromHtml renders the bold prefix. The group tests overlap
                                // between 0.6 and 0.7, but in this else-if chain the first test
                                // wins, so 0.65 is Recién Nacido and the Infante group in effect
                                // starts at 0.7.
                                fragment.binding.tvCalcTemperatureType.setText(Html.fromHtml("<b>Tipo de Persona:</b> Recién Nacido"));
                                //funcion para ocultar las indicaciones de medicacion
                                if(temperatura == 38){
                                    // In this group only exactly 38 hides the medication and only
                                    // values strictly between 38 and 40 show it. Other
                                    // temperatures, such as 37.5 or 40, call neither
                                    // hideMedication nor showMedication.
                                    fragment.hideMedication();
                                }else if(temperatura > 38 && temperatura < 40){
                                    fragment.showMedication();
                                }

                            }else if(edad > 0.6 && edad <= 1){
                                //infante
                                fragment.binding.tvCalcTemperatureType.setText(Html.fromHtml("<b>Tipo de Persona:</b> Infante"));
                                // Temperatures from 37.5 to 37.8 inclusive hide the medication,
                                // and those above 37.8 and below 40 show it. For example, 37.9
                                // shows it and 37.0 calls neither method.
                                if (temperatura >= 37.5 && temperatura <= 37.8){
                                    //No dar medicina
                                    fragment.hideMedication();
                                }else if (temperatura > 37.8 && temperatura < 40){
                                    fragment.showMedication();
                                }
                            }else if(edad > 1 && edad <= 2){
                                //lactante mayor
                                fragment.binding.tvCalcTemperatureType.setText(Html.fromHtml("<b>Tipo de Persona:</b> Lactante Mayor"));
                                // This group, for ages above 1 up to 2, uses the same temperature
                                // bounds as Infante.
                                if (temperatura >= 37.5 && temperatura <= 37.8){
                                    //No dar medicina
                                    fragment.hideMedication();
                                }else if (temperatura > 37.8 && temperatura < 40){
                                    fragment.showMedication();
                                }
                            }else if(edad > 2 && edad <= 6){
                                //preescolar
                                fragment.binding.tvCalcTemperatureType.setText(Html.fromHtml("<b>Tipo de Persona:</b> Pre-Escolar"));
                                // Ages above 2 up to 6 use the same 37.5 to 37.8 hide range.
                                if (temperatura >= 37.5 && temperatura <= 37.8){
                                    //No dar medicina
                                    fragment.hideMedication();
                                }else if (temperatura > 37.8 && temperatura < 40){
                                    fragment.showMedication();
                                }
                            }else if(edad > 6 && edad <= 13){
                                //escolar
                                fragment.binding.tvCalcTemperatureType.setText(Html.fromHtml("<b>Tipo de Persona:</b> Escolar"));
                                // For ages above 6 up to 13 the hide range drops to 37 through
                                // 37.5, so 37.6 already shows the medication.
                                if (temperatura >= 37 && temperatura <= 37.5){
                                    //No dar medicina
                                    fragment.hideMedication();
                                }else if (temperatura > 37.5 && temperatura < 40){
                                    fragment.showMedication();
                                }
                            }else if(edad > 13 && edad <= 16){
                                //adolecente
                                fragment.binding.tvCalcTemperatureType.setText(Html.fromHtml("<b>Tipo de Persona:</b> Adolescente"));
                                //funcion para ocultar las indicaciones de medicacion
                                if(temperatura == 37){
                                    // As in the newborn group, only one exact value hides the
                                    // medication: 37 hides it, and values from 37.01 to 39.99 show
                                    // it.
                                    fragment.hideMedication();
                                }else if(temperatura > 37 && temperatura < 40){
                                    fragment.showMedication();
                                }
                            }else if(edad > 16){
                                //adulto
                                fragment.binding.tvCalcTemperatureType.setText(Html.fromHtml("<b>Tipo de Persona:</b> Adultos"));
                                // Above 16 the hide range is 36.2 to 37.5. For example, 38 shows
                                // the medication and 35.0 calls neither method.
                                if (temperatura >= 36.2 && temperatura <= 37.5){
                                    //No dar medicina
                                    fragment.hideMedication();
                                }else if (temperatura > 37.5 && temperatura < 40){
                                    fragment.showMedication();
                                }
                            }

                            /* Comparaciones con el valor ingresado y los rango */
                            /*Si la temperatura es 40 grados -> HIPERTERMIA */
                            if (temperatura >= 40) {
                                // This classification runs for every accepted age and temperature,
                                // whichever group matched above. Its bands cover all values: 40
                                // and above, below 35, 35 up to 37.5, and 37.5 up to 40. A
                                // temperature of exactly 37.5 therefore reads Fiebre.
                                fragment.binding.tvCalcTemperatureResultBody.setText("Hipertermia");
                                fragment.binding.tvCalcTemperatureResultBody.setBackgroundResource(R.color.colorHyperFever);
                            } else if (temperatura < 35) {//Si la temperatura es menos de 35 -> HIPOTERMIA
                                fragment.binding.tvCalcTemperatureResultBody.setText("Hipotermia");
                                fragment.binding.tvCalcTemperatureResultBody.setBackgroundResource(R.color.colorHypo);
                            } else if (temperatura >= 35 && temperatura < 37.5) {//TEMPERATURA ENTRE 35 Y 37.5 NORMAL
                                fragment.binding.tvCalcTemperatureResultBody.setText("Temperatura Normal (Estar al pendiente)");
                                fragment.binding.tvCalcTemperatureResultBody.setBackgroundResource(R.color.colorNormal);
                            } else {//TEMPERATURA ENTRE 37.5 Y 40 FIEBRE
                                fragment.binding.tvCalcTemperatureResultBody.setText("Fiebre");
                                // Fiebre uses R.color.colorModerateOxygen, the same color the
                                // pressure case uses for its mild results.
                                fragment.binding.tvCalcTemperatureResultBody.setBackgroundResource(R.color.colorModerateOxygen);
                            }
                        }

                    } else {
                        // Failure of isValidInput on binding.tietCalcTemperatureAge, reported on
                        // binding.tilCalcTemperatureAge.
                        fragment.binding.tilCalcTemperatureAge.setError("Haz ingresado un valor inválido");
                    }
                } else {
                    // Failure of isValidInput on binding.tietCalcTemperature, reported on
                    // binding.tilCalcTemperature.
                    fragment.binding.tilCalcTemperature.setError("Haz ingresado un valor inválido");
                }
                // This return is reached after any validation failure on the temperature screen or
                // after a result has been shown.
                return;
            }
        }
    }
}
