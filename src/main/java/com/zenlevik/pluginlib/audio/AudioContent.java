/*
 * Mutable holder filled field by field, for example by Convert from a stored NewsRecordModel, and
 * read by the control bar. Each field stays null or 0 until it is set.
 */
package com.zenlevik.pluginlib.audio;

/**
 * What the audio control bar shows of the current record.
 */
public class AudioContent {
    private String title;
    private String subTitle;
    private String coverImg;
    private String extra;
    /**
     * Play state as an int code copied from the record; its values are not interpreted here.
     */
    private int playState;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }
}
