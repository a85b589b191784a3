/*
 * Declares an empty class with no fields or methods.
 */
package com.qualerex.machinestatu.fengjisystem.parsePakage;

public class PaserUtil {

}
