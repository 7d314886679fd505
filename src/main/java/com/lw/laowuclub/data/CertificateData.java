/*
 * Holds three certificate values, person, company and zhongjie, as Strings. ImContactsData and
 * MailData both embed it.
 */
package com.lw.laowuclub.data;

import java.io.Serializable;

public class CertificateData implements Serializable {

    private String person;
    private String company;
    private String zhongjie;

    public String getPerson() {
        return person;
    }

    public String getCompany() {
        return company;
    }

    public String getZhongjie() {
        return zhongjie;
    }
}
