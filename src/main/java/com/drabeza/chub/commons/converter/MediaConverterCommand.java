/*
 * Lists request kinds; they travel by name, so renaming one breaks decoding.
 */
package com.drabeza.chub.commons.converter;

public enum MediaConverterCommand {
	ENCODE,
	PREVIEW,
	ENCODE_AND_PREVIEW;
}
