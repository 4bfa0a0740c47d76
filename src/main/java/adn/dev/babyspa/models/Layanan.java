/*
 * Holds one service name, mapped by Gson from the JSON key "nama".
 */
package adn.dev.babyspa.models;

import com.google.gson.annotations.SerializedName;

public class Layanan {

    @SerializedName("nama")
    private String nama;

    public String getNama() {
        return nama;
    }

    public Layanan(String nama) {
        this.nama = nama;
    }
}
