/*
 * Holds two lists of strings, one for the need side and one for the supply side. Either getter
 * returns null until its field is assigned.
 */
package com.lw.laowuclub.data;

import java.util.List;

public class AgreementPersonData {
    private List<String> need;
    private List<String> supply;

    public List<String> getNeed() {
        return need;
    }

    public List<String> getSupply() {
        return supply;
    }
}
