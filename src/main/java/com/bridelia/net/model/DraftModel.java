/*
 * Holds a post draft while it is being edited: title, text, cover, tab and class text, a numeric
 * jurisdiction, a list of PhotoVideoModel items and a date. Every field has a setter. Every field
 * except date also has a getter, so date can be set but not read back here.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.ArrayList;

public class DraftModel implements Serializable {
    private String title;
    private String contenText;
    private String cover;
    private String tabText;
    private String classifystr;
    private int jurisdiction;
    /**
     * Declared as ArrayList rather than List. setContent stores the list it is given, not a copy,
     * so later changes the caller makes to that list show in the draft.
     */
    private ArrayList<PhotoVideoModel> content;
    private String date;

    public String getTitle() {
        return title;
    }

    public String getContenText() {
        return contenText;
    }

    public String getCover() {
        return cover;
    }

    public String getTabText() {
        return tabText;
    }

    public String getClassifystr() {
        return classifystr;
    }

    public int getJurisdiction() {
        return jurisdiction;
    }

    public ArrayList<PhotoVideoModel> getContent() {
        return content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContenText(String contenText) {
        this.contenText = contenText;
    }

    public void setClassifystr(String classifystr) {
        this.classifystr = classifystr;
    }

    public void setTabText(String tabText) {
        this.tabText = tabText;
    }

    public void setJurisdiction(int jurisdiction) {
        this.jurisdiction = jurisdiction;
    }

    public void setContent(ArrayList<PhotoVideoModel> content) {
        this.content = content;
    }

    /**
     * No getter in this class returns date; it still travels with the object under Java
     * serialization.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
