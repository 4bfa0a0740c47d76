/*
 * Carries one therapist record: Gson maps the snake_case JSON keys, such as hari_praktek, onto
 * these fields, and TherapistAdapter reads them through the getters to fill rows and Intent
 * extras. Every field is a String, id included, so id passes as it is to the String id parameters
 * of Handling.
 */
package adn.dev.babyspa.models;

import com.google.gson.annotations.SerializedName;

public class Therapist {

    @SerializedName("id")
    private String id;

    @SerializedName("nama")
    private String nama;

    @SerializedName("hari_praktek")
    private String haripraktek;

    @SerializedName("jam_praktek")
    private String jampraktek;

    @SerializedName("phone")
    private String phone;

    @SerializedName("alamat")
    private String alamat;

    @SerializedName("foto")
    private String foto;

    public String getId() {
        return id;
    }

    public String getNama() {
        return nama;
    }

    public String getHaripraktek() {
        return haripraktek;
    }

    public String getJampraktek() {
        return jampraktek;
    }

    public String getPhone() {
        return phone;
    }

    public String getAlamat() {
        return alamat;
    }

    public String getFoto() {
        return foto;
    }

    /**
     * Arguments follow field order: id, nama, haripraktek, jampraktek, phone, alamat, foto;
     * swapping two of them still compiles.
     */
    public Therapist(String id, String nama, String haripraktek, String jampraktek, String phone, String alamat, String foto) {
        this.id = id;
        this.nama = nama;
        this.haripraktek = haripraktek;
        this.jampraktek = jampraktek;
        this.phone = phone;
        this.alamat = alamat;
        this.foto = foto;
    }
}
