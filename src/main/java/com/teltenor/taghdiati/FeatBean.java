/*
 * Carries one featHsaseh row as text between DataBaseHelper and its callers: getFeat fills title,
 * desc and pdf, and addfeatHsaseh reads title, desc, pdf and cat. The desc accessors read and
 * write the description field.
 */
package com.teltenor.taghdiati;

public class FeatBean {
	private String title;
    private String description;
    private String cat;
    private String pdf;
    public String gettitle()
    {
        return title;
    }
     
    public void settitle(String title)
    {
        this.title = title;
    }
     
    public String getdesc()
    {
        return description;
    }
     
    public void setdesc(String desc)
    {
        this.description = desc;
    }
    public String getcat()
    {
        return cat;
    }
     
    public void setcat(String cat)
    {
        this.cat = cat;
    }
    public String getpdf()
    {
        return pdf;
    }
     
    public void setpdf(String pdf)
    {
        this.pdf = pdf;
    }

}
