/*
 * Holds a pair of dimensions: an integer width and a fractional height.
 */
package app.deli.com.snapble.util

class SpanSize(val width:Int, val height:Float)
