// Stand-in for the Baidu Map SDK (native, not served): something drawn over the map.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
