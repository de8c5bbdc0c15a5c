/*
 * Moves one InvalidTopic across a Parcel as two ints. writeToParcel writes the error code and then
 * the topic id. CREATOR reads them back in the same order, rebuilds the InvalidTopic through
 * fromValue and then sets its topic id.
 */
package com.quatarel.sdk.lib.android.vehicle;

import android.os.Parcel;
import android.os.Parcelable;
import com.teldatro.sdk.api.data.InvalidTopic;

/**
 * Parcelable wrapper carrying one InvalidTopic. The wire order is error code, then topic id.
 */
public final class VehicleErrorMessage implements Parcelable {

    private InvalidTopic error;

    private VehicleErrorMessage(InvalidTopic error) {
        this.error = error;
    }

    public InvalidTopic getError() {
        return error;
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so no content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(error.getErrorCode());
        out.writeInt(error.getTopicId());
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<VehicleErrorMessage> CREATOR =
            new Parcelable.Creator<VehicleErrorMessage>() {
                @Override
                public VehicleErrorMessage createFromParcel(final Parcel source) {
                    InvalidTopic error = InvalidTopic.fromValue(source.readInt());
                    // fromValue yields null for unknown codes; the topic id is read regardless.
                    int topicId = source.readInt();
                    // With an unknown code the message is still created, holding a null error that
                    // getError then returns.
                    if (error != null) {
                        error.setTopicId(topicId);
                    }
                    return new VehicleErrorMessage(error);
                }

                public VehicleErrorMessage[] newArray(int size) {
                    return new VehicleErrorMessage[size];
                }
            };
}
