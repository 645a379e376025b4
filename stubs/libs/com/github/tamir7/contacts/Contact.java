// Stand-in for tamir7's Contact: the app only imports the type.
package com.github.tamir7.contacts;

public class Contact {
}
