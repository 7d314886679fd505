/*
 * Holds a set of filter params, the param_words list and a result_count kept as a String.
 */
package com.lw.laowuclub.net.entity;

import java.util.ArrayList;

public class PersonalTailorEntity {

    private PersonalTailorParamsEntity params;
    private ArrayList<String> param_words;
    private String result_count;

    public PersonalTailorParamsEntity getParams() {
        return params;
    }

    public ArrayList<String> getParam_words() {
        return param_words;
    }

    public String getResult_count() {
        return result_count;
    }
}
