// Stand-in for tamir7's Contact: a plain holder with the getters the app reads (name, numbers, photo).
package com.github.tamir7.contacts;

import java.util.ArrayList;
import java.util.List;

public class Contact {
    private String displayName;
    private String photoUri;
    private final List<PhoneNumber> phoneNumbers = new ArrayList<>();

    public String getDisplayName() { return displayName; }
    public Contact setDisplayName(String displayName) { this.displayName = displayName; return this; }
    public String getPhotoUri() { return photoUri; }
    public Contact setPhotoUri(String photoUri) { this.photoUri = photoUri; return this; }
    public List<PhoneNumber> getPhoneNumbers() { return phoneNumbers; }
    public Contact addPhoneNumber(PhoneNumber number) { phoneNumbers.add(number); return this; }
}
