/*
 * Plain data holder used for two kinds of rows. NearbyFetchTask fills name, icon URL, vicinity,
 * place id and distance for nearby places, while SavedLoadTask fills author, rating and text for
 * reviews.
 */
package ishu.gofinder;

public class ReviewEntry {

    /**
     * All text fields start null until a setter fills them; rating is kept as text, as read from
     * JSON.
     */
    String name, iconUrl, vicinity, rating, text, author, placeId;
    /**
     * Defaults to 0.0 unless setDistance is called, as NearbyFetchTask does for each place.
     */
    double distance;

    public String getName() {
        return name;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getVicinity() {
        return vicinity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }


    public void setVicinity(String vicinity) {
        this.vicinity = vicinity;
    }

    public String getRating() {
        return rating;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getText() {
        return text;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public double getDistance() {
        return distance;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setText(String text) {
        this.text = text;
    }
}
