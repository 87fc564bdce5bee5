/*
 * Empty class with no fields or methods; CastMediaCallback keeps an instance of it.
 */
package com.jwplayer.cast;

public class CastSupport
{
}
