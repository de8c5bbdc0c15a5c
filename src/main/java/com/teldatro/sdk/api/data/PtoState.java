/*
 * Pairs a number with a SwitchState into a value object, with value-based equality and hashing.
 * TopicTypes maps topic 1007 to this class.
 */
package com.teldatro.sdk.api.data;

import com.teldatro.sdk.api.state.SwitchState;

public class PtoState {
    private int number;
    private SwitchState state;

    public PtoState(int number, SwitchState newState) {
        this.number = number;
        this.state = newState;
    }

    public int getNumber() {
        return number;
    }

    public SwitchState getState() {
        return state;
    }

    /**
     * Combines number and state, with null state counting as 0. SwitchState does not override
     * hashCode, so the state part is its identity hash. That is still stable because its instances
     * are fixed constants.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + number;
        result = prime * result + ((state == null) ? 0 : state.hashCode());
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
        PtoState other = (PtoState) obj;
        if (number != other.number)
            return false;
        if (state == null) {
            if (other.state != null)
                return false;
        } else if (!state.equals(other.state))
            return false;
        return true;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("PtoState [fNumber=");
        buffer.append(number);
        buffer.append(", fState=");
        buffer.append(state);
        buffer.append("]");
        return buffer.toString();
    }
}
