// Stand-in for the Baidu Map SDK (native, not served): coordinate systems.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
