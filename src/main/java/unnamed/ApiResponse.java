package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's answer around the data of a call: {"status": 1, "message": null, "data": ...}.
 * An error answer has the same shape with a negative status (the RequestException subcode) and a
 * message. Callers read the data as data, body, body(), unwrap() or result().
 */
public final class ApiResponse<T> {

    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private T data;

    public ApiResponse(int status, String message, T data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public T getBody() {
        return data;
    }

    public T body() {
        return data;
    }

    public T unwrap() {
        return data;
    }

    public T result() {
        return data;
    }
}
