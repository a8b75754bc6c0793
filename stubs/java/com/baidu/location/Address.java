// Stand-in for the Baidu Location SDK (native, not served): a fix's address.
package com.baidu.location;

public final class Address {
    public final String address;

    Address(String address) {
        this.address = address;
    }
}
