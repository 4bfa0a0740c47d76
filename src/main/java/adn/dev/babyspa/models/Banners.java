package adn.dev.babyspa.models;

import com.google.gson.annotations.SerializedName;

/**
 * One banner from the API; the image is a URL that the banner pager loads.
 */
public class Banners {

    @SerializedName("id")
    private String id;

    @SerializedName("image")
    private String image;

    @SerializedName("description")
    private String description;

    public String getImage() {
        return image;
    }

    public Banners(String id, String image, String description) {
        this.id = id;
        this.image = image;
        this.description = description;
    }
}
