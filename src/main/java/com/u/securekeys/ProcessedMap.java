/*
 * Builds and returns a new HashMap of five fixed entries, each keyed by a 64-character hex string
 * and holding a Base64-style string value. The map is raw-typed, so callers must cast what they
 * read from it.
 */
package com.u.securekeys;

import java.util.HashMap;

final class ProcessedMap {


    public static final HashMap retrieve() {
        // A fresh map is built on every call, so one caller's changes to it never reach later
        // calls.
        HashMap map = new HashMap();
        map.put("a4cc6bc01a927e2a78fd3bec51e865ac0d85e4daab6f988d5d33d056e125b1c3", "DISQyL1aaWTf8Vy2NkXuj/G0kbax+tChtM7n2sEXADDXtou0iDC1OBG3vubpCPXt");
map.put("9af211329b2fc82e5efe906062c730082819b23fe8394bc435e0b1bf0458eb54", "KrKPAqVDrWTgR7RojVHJlROS8YCNhsTRTlULe50XlXJ3Q9dd7Q9A42HGxGZNkmncwMGYPPjhhXvuZ/0cg3Cqwz==");
map.put("4ffdc4bd5a57873d28da374c89854bcd1126dd0ac228c22a95efd312a3e501dd", "ChO9NvPfNBOVgR6wkhFP4qbrN1I49QAI5p2qkvsP85BUMpYdWVJzo2Ss3INwvzP9");
map.put("e95dbf55b0ecf6f17732bc00a40991553dbeed21d2c95cc90594ee1c9b8f4e05", "ChO2BoFuTHPNhK2mojZD30cLsun4NAQoNpIWfCgKrPgKsUaZig33JggG2Vb4J62T");
map.put("5962fe2f7916c787d829a1fe714dcf99fb5229bffd39140931d99808c0e02f6c", "ChO4ArZfQEPEwA4wpiOV43vRMG6iMRUd9VTSxR0WeW0GSjoZ29WJgp6MkGP8/1jI");


        return map;
    }
}
