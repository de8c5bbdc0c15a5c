/*
 * Defines a constant meaning "topic invalid", with code -1. Its label is the state name. It also
 * holds a topic id that callers can set.
 */
package com.teldatro.sdk.api.data;

import com.teldatro.sdk.api.state.NamedState;

public class InvalidTopic extends NamedState implements Labeled {
    public static final InvalidTopic TOPIC_INVALID = new InvalidTopic(-1, "Topic invalid");

    private int topicId;

    private InvalidTopic(int code, String name) {
        super(code, name);
    }

    /**
     * Only -1 maps to TOPIC_INVALID; any other value, such as 0 or 1001, gives null.
     */
    public static InvalidTopic fromValue(int value) {
        switch (value) {
            case -1:
                return TOPIC_INVALID;
        }
        return null;
    }

    public int getTopicId() {
        return topicId;
    }

    /**
     * TOPIC_INVALID is a single shared instance, so setting the id on it changes what every holder
     * of that constant reads.
     */
    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public int getErrorCode() {
        return super.getCode();
    }

    @Override
    public String getLabel() {
        return super.getName();
    }
}
