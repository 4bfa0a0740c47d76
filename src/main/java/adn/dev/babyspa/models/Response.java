/*
 * Wraps the server's reply envelope: a code and a description string plus a raw JsonObject result
 * that callers parse themselves. Gson fills all three fields, while the constructor sets only code
 * and description and leaves result null.
 */
package adn.dev.babyspa.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("code")
    private String code;

    @SerializedName("deskripsi")
    private String deskripsi;

    @SerializedName("result")
    private JsonObject result;

    public JsonObject getResult() {
        return result;
    }

    public String getCode() {
        return code;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public Response(String code, String deskripsi) {
        this.code = code;
        this.deskripsi = deskripsi;
    }
}
