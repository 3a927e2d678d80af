/*
 * Holds an error body that Gson reads from an API response, with each annotated field bound to its
 * JSON key. It is a plain value class, not a Throwable. Two instances are equal when all seven
 * fields match, and hashCode and toString cover the same seven fields. A second constructor takes
 * a bit mask that swaps chosen arguments for empty strings or -1 before they are stored.
 */
package app.api.error;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * api异常数据类
 */
public final  class ApiException {
    public final int code;

    @SerializedName(value = "timestamp")
    public final String timestamp;

    @SerializedName(value = "status")
    public final int status;

    @SerializedName(value = "error")
    public final String error;

    /**
     * Message is the only field that is not final, so it can be reassigned after construction;
     * equals and hashCode read it, so a change alters both.
     */
    @SerializedName(value = "message")

    public String message;

    @SerializedName(value = "path")
    public final String path;

    /**
     * The snake_case JSON key error_description fills this camelCase field.
     */
    @SerializedName(value = "error_description")
    public final String errorDescription;


    // Bits of defaultMask select which arguments fall back to their defaults
    public  ApiException(int code, String timestamp, int status,
                         String error, String message, String path, String errorDescription,
                         int defaultMask) {
        // Bit 1 is never tested, so code is always stored as passed. For example, a mask of 6
        // (bits 2 and 4) stores timestamp as "" and status as -1 and keeps the other arguments.
        if ((defaultMask & 2) != 0) {
            timestamp = "";
        }
        if ((defaultMask & 4) != 0) {
            status = -1;
        }
        if ((defaultMask & 8) != 0) {
            error = "";
        }
        if ((defaultMask & 16) != 0) {
            message = "";
        }
        if ((defaultMask & 32) != 0) {
            path = "";
        }
        if ((defaultMask & 64) != 0) {
            errorDescription = "";
        }
        this.code = code;
        this.timestamp = timestamp;
        this.status = status;
        this.error = error;
        this.message = message;
        this.path = path;
        this.errorDescription = errorDescription;
    }


    /**
     * Stores every argument exactly as given, nulls included, with no defaults.
     */
    public ApiException(int code, String timestamp, int status, String error, String message, String path, String errorDescription) {
        this.code = code;
        this.timestamp = timestamp;
        this.status = status;
        this.error = error;
        this.message = message;
        this.path = path;
        this.errorDescription = errorDescription;
    }

    /**
     * Takes all seven values explicitly and goes through the plain constructor, so no mask
     * defaults apply.
     */
    public final ApiException copy(int code, String timestamp, int status, String error, String message, String path, String errorDescription) {
        return new ApiException(code, timestamp, status, error, message, path, errorDescription);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ApiException) {
                ApiException that = (ApiException)other;
                // Intrinsics.areEqual compares nullable strings, so two null fields count as
                // equal.
                if (this.code == that.code && Intrinsics.areEqual(this.timestamp, that.timestamp) && this.status == that.status && Intrinsics.areEqual(this.error, that.error) && Intrinsics.areEqual(this.message, that.message) && Intrinsics.areEqual(this.path, that.path) && Intrinsics.areEqual(this.errorDescription, that.errorDescription)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Each field is folded in with a multiplier of 31, and a null string adds 0, so objects
        // equal under equals get the same hash.
        int hash = Integer.hashCode(this.code);
        hash = hash * 31 + (this.timestamp != null ? this.timestamp.hashCode() : 0);
        hash = hash * 31 + Integer.hashCode(this.status);
        hash = hash * 31 + (this.error != null ? this.error.hashCode() : 0);
        hash = hash * 31 + (this.message != null ? this.message.hashCode() : 0);
        hash = hash * 31 + (this.path != null ? this.path.hashCode() : 0);
        hash = hash * 31 + (this.errorDescription != null ? this.errorDescription.hashCode() : 0);
        return hash;


    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ApiException(code=");
        builder.append(this.code);
        builder.append(", timestamp=").append(this.timestamp);
        builder.append(", status=").append(this.status);
        builder.append(", error=").append(this.error);
        // The labels msg and errorDesc differ from the field names and JSON keys.
        builder.append(", msg=").append(this.message);
        builder.append(", path=").append(this.path);
        builder.append(", errorDesc=").append(this.errorDescription);
        builder.append(")");
        return builder.toString();
    }
}
