/*
 * Command sent to the device inside a push message: a type, an ActionBean saying what to do and a
 * ContentBean saying which audio and which app. Convert builds one with type 1 and action 0 for a
 * channel. toString serialises the whole tree with Jackson through its getters.
 */
package com.zenlevik.pluginlib.audio;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * A control command for the device. Its JSON text (toString) is what a push message carries as
 * its addition.
 */
public class ControlBean {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private int type;
    private ActionBean action;
    private ContentBean content;

    public ControlBean(int type, ActionBean action, ContentBean content) {
        this.type = type;
        this.action = action;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public ActionBean getAction() {
        return action;
    }

    public ContentBean getContent() {
        return content;
    }

    @Override
    public String toString() {
        try {
            // For the bean Convert builds from channel id 3, this gives an object with type 1,
            // action {"action":0} and content {"audioId":"3"} plus the news package name.
            return MAPPER.writeValueAsString(this);
        } catch (JsonProcessingException e) {
            // A serialisation failure is rethrown as an unchecked exception, because toString
            // cannot declare a checked one.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 0 plays the content's audio, 2 next, 3 previous, 4 toggles play and pause.
     */
    public static class ActionBean {
        private int action;

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }
    }

    public static class ContentBean {
        private String audioId;
        private String packageName;

        public String getAudioId() {
            return audioId;
        }

        public void setAudioId(String audioId) {
            this.audioId = audioId;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }
    }
}
