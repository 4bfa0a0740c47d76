/*
 * Declares the Retrofit endpoints, each returning a Call of the shared Response envelope whose
 * result the caller unpacks. Paths are relative to the Retrofit base URL. Therapist and
 * DetailTherapist send their argument as a query parameter, Banners takes none, and Reservasi
 * posts five form-encoded fields.
 */
package adn.dev.babyspa.network;

import adn.dev.babyspa.models.Response;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Handling {

    @GET("therapist.php")
    Call<Response> Therapist(
            @Query("alamat") String alamat
    );

    @GET("detail_therapist.php")
    Call<Response> DetailTherapist(
        @Query("id_therapist") String id
    );

    @FormUrlEncoded
    @POST("reservasi.php")
    Call<Response> Reservasi(
        @Field("therapist_id") String id,
        @Field("fullname") String fullname,
        @Field("phone") String phone,
        @Field("address") String address,
        @Field("note") String note
    );

    @GET("banners.php")
    Call<Response> Banners();
}
