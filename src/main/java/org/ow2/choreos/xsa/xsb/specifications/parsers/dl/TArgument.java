package org.ow2.choreos.xsa.xsb.specifications.parsers.dl;

/**
 * An operation's argument in a description; nothing of it is read here.
 */
public class TArgument {
}
