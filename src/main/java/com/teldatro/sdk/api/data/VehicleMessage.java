/*
 * Holds one topic's value, capture time and validity state. Topic, value and timestamp are final
 * public fields, while state is public and can be reassigned. The typed getters cast the raw value
 * and turn a type mismatch into null. Equality and hashing cover all four fields, so two readings
 * of the same topic and value differ if their timestamps differ.
 */
package com.teldatro.sdk.api.data;

public final class VehicleMessage implements VehicleData {
    public final int topic;
    public final Object value;
    public final long timestamp;

    public ValidState state;

    public VehicleMessage(int topic, Object value, long timestamp, ValidState state) {
        this.topic = topic;
        this.value = value;
        this.timestamp = timestamp;
        this.state = state;
    }

    /**
     * Stamps the message with the current wall-clock time in milliseconds.
     */
    public VehicleMessage(int topic, Object value, ValidState state) {
        this(topic, value, System.currentTimeMillis(), state);
    }

    public int getTopic() {
        return topic;
    }

    public Object getValue() {
        return value;
    }

    public ValidState getState() {
        return state;
    }

    /**
     * Gives null both when value is null and when it is another type. For example, an Integer from
     * topic 1002 is not widened to Long; the cast fails and the method returns null.
     */
    public Long getLongValue() {
        try {
            return (Long) value;
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * Works the same way: a Double, as registered for topic 1008, is not narrowed and yields null.
     */
    public Float getFloatValue() {
        try {
            return (Float) value;
        } catch (ClassCastException e) {
            return null;
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (int) (timestamp ^ (timestamp >>> 32));
        result = prime * result + topic;
        result = prime * result + ((state == null) ? 0 : state.hashCode());
        result = prime * result + ((value == null) ? 0 : value.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        VehicleMessage other = (VehicleMessage) obj;
        if (timestamp != other.timestamp)
            return false;
        if (topic != other.topic)
            return false;
        if (state == null) {
            if (other.state != null)
                return false;
        } else if (!state.equals(other.state))
            return false;
        if (value == null) {
            if (other.value != null)
                return false;
        } else if (!value.equals(other.value))
            return false;
        return true;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("VehicleMessage [fTopic=");
        buffer.append(topic);
        buffer.append(", fValue=");
        buffer.append(value);
        buffer.append(", fTimestamp=");
        buffer.append(timestamp);
        buffer.append(", fValidState=");
        buffer.append(state);
        buffer.append("]");
        return buffer.toString();
    }
}
