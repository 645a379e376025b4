// Stand-in for tamir7's PhoneNumber: holds one number of a Contact.
package com.github.tamir7.contacts;

public class PhoneNumber {
    private final String number;

    public PhoneNumber(String number) { this.number = number; }

    public String getNumber() { return number; }
}
