/*
 * A marker interface for message bodies that adds nothing to IProtocol.
 */
package com.zenbero.jx.protocol;

public interface IBody extends IProtocol {

}
