/*
 * Gson model for one ICE server entry, holding its url, username and credential as public fields.
 */
package app.deli.com.snapble.data.videoCallModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IceServer {
    /**
     * SerializedName fixes the JSON key for each field, and Expose includes the field when Gson
     * runs in exposed-only mode.
     */
    @SerializedName("url")
    @Expose
    public String url;
    @SerializedName("username")
    @Expose
    public String username;
    @SerializedName("credential")
    @Expose
    public String credential;

    @Override
    public String toString() {
        return "IceServer{" +
                "url='" + url + '\'' +
                ", username='" + username + '\'' +
                ", credential='" + credential + '\'' +
                '}';
    }
}
