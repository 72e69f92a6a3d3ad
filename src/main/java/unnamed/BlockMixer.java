/*
 * Applies one fixed round of bitwise logic to the numbered wire fields of a shared CipherState. It
 * never touches the byte arrays that the BlockTransform interface passes in. The constructor only
 * stores the state reference, so every object holding the same CipherState reads and writes the
 * same wires, and whatever fills the wires before transform or reads them afterwards sees this round's
 * effect. transform is one straight run of AND, OR, XOR and NOT assignments, with no branches, shifts or
 * arithmetic, so each bit position of every wire is worked out on its own. Many wires are reused
 * as scratch registers and overwritten several times, so the order of the statements is part of
 * the result.
 */
package unnamed;

/**
 * One bitsliced boolean round over the wires held in a shared {@link CipherState}.
 */
final class BlockMixer implements BlockTransform {

    /**
     * The wire store is shared and mutable, and the final field means it is never swapped out, so
     * every update in transform lands in the object the caller handed to the constructor.
     */
    private final CipherState state;

    /**
     * Keeps the given reference as is, with no copy and no check; a null state is accepted here
     * and fails with a NullPointerException only on the first wire access inside transform.
     */
    BlockMixer(CipherState state) {
        this.state = state;
    }

    /**
     * Updates the state wires in place; the byte arrays are not read or written.
     */
    @Override
    public final void transform(byte[] input, byte[] output) {
        //@formatter:off
        state.wire1 = state.wire26 & state.wire66;
        // These four steps build wire1 = ((wire26 & wire66) ^ wire139 | wire42) & ~wire124 one
        // operator at a time. In a bit lane with wire26=1, wire66=1, wire139=0, wire42=0 and
        // wire124=0 they give 1&1=1, 1^0=1, 1|0=1, 1&~0=1. Setting wire124 to 1 in that lane
        // forces the result to 0 whatever the other inputs are.
        state.wire1 = state.wire139 ^ state.wire1;
        state.wire1 = state.wire1 | state.wire42;
        state.wire1 = state.wire1 & ~state.wire124;
        // wire177 is scratch here: its entry value is dropped and it now holds wire26 AND NOT
        // wire4, which the next step mixes with wire50 before the sum is folded into wire144.
        state.wire177 = state.wire26 & ~state.wire4;
        state.wire177 = state.wire50 ^ state.wire177;
        // Accumulating form: the new wire144 is its value on entry XORed with the fresh term, so
        // the value the shared state held before transform flows into the result instead of being thrown
        // away. Many later assignments of the form x = term ^ x work the same way, so the outcome
        // depends on what earlier users left in those wires.
        state.wire144 = state.wire177 ^ state.wire144;
        // wire1 picks up wire144 only after wire144 has absorbed its new term; swapping these two
        // steps would mix in wire144's entry value instead.
        state.wire1 = state.wire144 ^ state.wire1;
        // Reads the entry value of wire181 before overwriting it. A lane becomes wire26 AND NOT
        // old wire181, so wire26=1 with wire181=0 gives 1, and wire26=0 always gives 0.
        state.wire181 = state.wire26 & ~state.wire181;
        state.wire181 = state.wire184 ^ state.wire181;
        state.wire138 = state.wire181 ^ state.wire138;
        state.wire174 = state.wire138 ^ state.wire174;
        // wire138 is reused as a temporary only after its accumulated value has been XORed into
        // wire174 just above; doing this reassignment any earlier would lose that contribution to
        // wire174.
        state.wire138 = state.wire26 & ~state.wire4;
        state.wire138 = state.wire66 ^ state.wire138;
        state.wire100 = state.wire138 ^ state.wire100;
        state.wire148 = state.wire100 ^ state.wire148;
        // wire100 likewise becomes scratch once it has been XORed into wire148, and it now carries
        // wire26 AND NOT wire50 on toward wire44 and then wire64.
        state.wire100 = state.wire26 & ~state.wire50;
        state.wire44 = state.wire100 ^ state.wire44;
        state.wire64 = state.wire44 ^ state.wire64;
        state.wire139 = state.wire26 & state.wire139;
        state.wire139 = state.wire180 ^ state.wire139;
        state.wire168 = state.wire139 ^ state.wire168;
        // The wire139 value that has just gone into wire168 is reused here, gated by wire42 and
        // mixed with wire71, so wire168 and the new wire139 share one term; wire168 has to be
        // updated first so it sees the ungated version.
        state.wire139 = state.wire42 & state.wire139;
        state.wire139 = state.wire71 ^ state.wire139;
        // These steps build wire186 = wire168 ^ (wire124 | (wire127 ^ (wire42 & ~(wire186 ^
        // wire26)))). In a lane where wire124=1 the OR yields 1 and the lane ends as NOT wire168;
        // where wire124=0 the inner chain decides.
        state.wire186 = state.wire186 ^ state.wire26;
        state.wire186 = state.wire42 & ~state.wire186;
        state.wire186 = state.wire127 ^ state.wire186;
        state.wire186 = state.wire124 | state.wire186;
        state.wire186 = state.wire168 ^ state.wire186;
        // This XOR chain updates wire128, wire101, wire82 and finally wire5 in turn, so wire5 ends
        // as the XOR of the entry values of wire5, wire82, wire101, wire128 and wire122. Each
        // intermediate wire holds only its partial sum until it is overwritten below.
        state.wire128 = state.wire122 ^ state.wire128;
        state.wire101 = state.wire128 ^ state.wire101;
        state.wire82 = state.wire101 ^ state.wire82;
        state.wire5 = state.wire82 ^ state.wire5;
        // From here wire5, wire21 and wire37 feed a cluster of small products. wire82, wire101,
        // wire128 and wire122 are reassigned as scratch, so their partial sums from the chain
        // above are gone after this point.
        state.wire82 = state.wire21 | state.wire5;
        state.wire101 = state.wire37 | state.wire82;
        // Because wire82 is wire21 | wire5 at this point, the result equals wire5 AND NOT wire21.
        // A lane with wire5=1 and wire21=0 gives (0|1)&~0=1; a lane with wire5=1 and wire21=1
        // gives 1&0=0.
        state.wire128 = state.wire82 & ~state.wire21;
        state.wire82 = state.wire82 & ~state.wire37;
        state.wire82 = state.wire5 ^ state.wire82;
        state.wire122 = state.wire5 & state.wire21;
        state.wire168 = state.wire37 | state.wire122;
        state.wire168 = state.wire128 ^ state.wire168;
        state.wire165 = state.wire168 ^ state.wire165;
        // The two steps give (wire37 | wire122) ^ wire122, which in every lane equals wire37 AND
        // NOT wire122. For example wire37=1, wire122=0 gives 1^0=1, and wire37=1, wire122=1 gives
        // 1^1=0.
        state.wire128 = state.wire37 | state.wire122;
        state.wire128 = state.wire122 ^ state.wire128;
        state.wire127 = state.wire122 & ~state.wire37;
        state.wire71 = state.wire37 | state.wire122;
        state.wire71 = state.wire29 & state.wire71;
        // Over three steps wire180 becomes wire122 & ~wire37, then wire122 ^ that, which is
        // wire122 AND wire37, and finally wire29 AND NOT (wire122 & wire37). So a lane is 1 only
        // when wire29=1 and wire122 and wire37 are not both 1.
        state.wire180 = state.wire122 & ~state.wire37;
        state.wire180 = state.wire122 ^ state.wire180;
        state.wire180 = state.wire29 & ~state.wire180;
        // wire122 is reassigned to wire154 AND NOT wire5 only after its earlier value, wire5 &
        // wire21, has been used for wire168, wire128, wire127, wire71 and wire180 above.
        state.wire122 = state.wire154 & ~state.wire5;
        state.wire49 = state.wire122 ^ state.wire49;
        state.wire49 = state.wire121 | state.wire49;
        // The pair equals wire33 OR wire122: a lane with wire122=1 gives (wire33&0)^1=1, and one
        // with wire122=0 gives wire33. The third step then clears every lane where wire121 is 1.
        state.wire44 = state.wire33 & ~state.wire122;
        state.wire44 = state.wire122 ^ state.wire44;
        state.wire44 = state.wire44 & ~state.wire121;
        state.wire100 = state.wire33 & ~state.wire122;
        state.wire100 = state.wire5 ^ state.wire100;
        state.wire49 = state.wire100 ^ state.wire49;
        // Recomputes wire33 AND NOT wire122, because the copy built a few steps earlier was turned
        // into wire5 ^ that value and folded into wire49. This fresh copy waits until it is XORed
        // with wire91 much further down.
        state.wire100 = state.wire33 & ~state.wire122;
        state.wire138 = state.wire5 | state.wire122;
        state.wire66 = state.wire138 & ~state.wire121;
        state.wire28 = state.wire138 ^ state.wire28;
        state.wire181 = state.wire138 ^ state.wire33;
        state.wire138 = state.wire33 & state.wire138;
        state.wire138 = state.wire122 ^ state.wire138;
        state.wire184 = state.wire138 & ~state.wire121;
        // wire144 takes wire33 AND NOT wire5, which then builds wire177 = wire51 | ((wire121 |
        // wire144) ^ wire181); wire177 is XORed with wire91 further on, once wire91 has been
        // rebuilt.
        state.wire144 = state.wire33 & ~state.wire5;
        state.wire177 = state.wire121 | state.wire144;
        state.wire177 = state.wire181 ^ state.wire177;
        state.wire177 = state.wire51 | state.wire177;
        // wire181 now holds wire5 XOR wire21, which is 1 exactly in the lanes where the two
        // differ. It is reused as an operand for several products below before being overwritten.
        state.wire181 = state.wire5 ^ state.wire21;
        state.wire52 = state.wire181 & ~state.wire37;
        state.wire52 = state.wire5 ^ state.wire52;
        state.wire166 = state.wire29 & ~state.wire181;
        state.wire166 = state.wire82 ^ state.wire166;
        state.wire166 = state.wire84 & ~state.wire166;
        state.wire101 = state.wire181 ^ state.wire101;
        state.wire101 = state.wire29 & ~state.wire101;
        state.wire101 = state.wire52 ^ state.wire101;
        // Recomputes wire181 AND NOT wire37, because the previous copy in wire52 has already been
        // consumed; this time it is XORed with wire21 instead of wire5.
        state.wire52 = state.wire181 & ~state.wire37;
        state.wire52 = state.wire21 ^ state.wire52;
        state.wire82 = state.wire29 & ~state.wire52;
        state.wire82 = state.wire5 ^ state.wire82;
        state.wire82 = state.wire84 & state.wire82;
        state.wire82 = state.wire165 ^ state.wire82;
        state.wire52 = state.wire29 & ~state.wire52;
        state.wire52 = state.wire128 ^ state.wire52;
        state.wire52 = state.wire84 & ~state.wire52;
        state.wire128 = state.wire29 & ~state.wire181;
        state.wire128 = state.wire168 ^ state.wire128;
        state.wire128 = state.wire84 & state.wire128;
        state.wire128 = state.wire101 ^ state.wire128;
        // Both steps read wire128 before it is narrowed, so wire101 gets wire121 OR wire128 and
        // wire128 gets wire121 AND wire128. Swapping them would make wire101 equal wire121 in
        // every lane.
        state.wire101 = state.wire121 | state.wire128;
        state.wire128 = state.wire128 & state.wire121;
        state.wire127 = state.wire181 ^ state.wire127;
        state.wire180 = state.wire127 ^ state.wire180;
        state.wire166 = state.wire180 ^ state.wire166;
        state.wire180 = state.wire121 | state.wire166;
        state.wire180 = state.wire82 ^ state.wire180;
        state.wire108 = state.wire180 ^ state.wire108;
        // Reads wire108 right after it has absorbed wire180, so wire180 ends as wire93 XOR the
        // updated wire108; the previous wire180 value has already been used and is no longer
        // needed.
        state.wire180 = state.wire93 ^ state.wire108;
        state.wire166 = state.wire121 & state.wire166;
        state.wire166 = state.wire82 ^ state.wire166;
        state.wire164 = state.wire166 ^ state.wire164;
        // The freshly accumulated wire164 now acts as a gate: each pair ANDs it, or its
        // complement, with another wire and XORs in a further wire. For example wire119 becomes
        // wire131 ^ (wire164 & wire119) before being folded into wire41.
        state.wire119 = state.wire164 & state.wire119;
        state.wire119 = state.wire131 ^ state.wire119;
        state.wire41 = state.wire119 ^ state.wire41;
        state.wire119 = state.wire164 ^ state.wire38;
        state.wire131 = state.wire38 & state.wire164;
        state.wire6 = state.wire164 & ~state.wire6;
        state.wire6 = state.wire173 ^ state.wire6;
        state.wire84 = state.wire6 ^ state.wire84;
        // wire6 and wire173 end up holding the same value, wire38 AND NOT wire164; wire6 is
        // rewritten only after its previous role has been folded into wire84.
        state.wire6 = state.wire38 & ~state.wire164;
        state.wire173 = state.wire38 & ~state.wire164;
        state.wire58 = state.wire164 & ~state.wire58;
        state.wire58 = state.wire172 ^ state.wire58;
        state.wire31 = state.wire58 ^ state.wire31;
        state.wire58 = state.wire38 & state.wire164;
        // wire83 becomes ((wire83 & ~wire164) ^ wire172) ^ wire154, which uses the entry value of
        // wire172 that also fed wire58 just above.
        state.wire83 = state.wire83 & ~state.wire164;
        state.wire83 = state.wire172 ^ state.wire83;
        state.wire83 = state.wire83 ^ state.wire154;
        // The chain ends in wire34, which holds its entry value XORed with the new wire101, itself
        // built from wire52, wire71 and wire127. wire34 must be complete here because it is the
        // gate for the wire148, wire174, wire64 and wire139 updates that follow.
        state.wire71 = state.wire127 ^ state.wire71;
        state.wire52 = state.wire71 ^ state.wire52;
        state.wire101 = state.wire52 ^ state.wire101;
        state.wire34 = state.wire101 ^ state.wire34;
        state.wire148 = state.wire34 & state.wire148;
        state.wire148 = state.wire68 ^ state.wire148;
        state.wire161 = state.wire148 ^ state.wire161;
        state.wire174 = state.wire34 & state.wire174;
        state.wire174 = state.wire186 ^ state.wire174;
        state.wire7 = state.wire174 ^ state.wire7;
        state.wire64 = state.wire34 & ~state.wire64;
        state.wire64 = state.wire74 ^ state.wire64;
        state.wire47 = state.wire64 ^ state.wire47;
        // Four wires get the same value, wire47 AND wire31. Later steps change wire64, wire74,
        // wire174 and wire186 along different paths, so each path starts from its own copy.
        state.wire64 = state.wire47 & state.wire31;
        state.wire74 = state.wire47 & state.wire31;
        state.wire174 = state.wire47 & state.wire31;
        state.wire186 = state.wire47 & state.wire31;
        // Uses the wire139 value built near the top of mix, gated now by NOT wire34 instead, and
        // then adds wire1; the sum is folded into wire21.
        state.wire139 = state.wire34 & ~state.wire139;
        state.wire139 = state.wire1 ^ state.wire139;
        state.wire21 = state.wire139 ^ state.wire21;
        state.wire139 = state.wire84 | state.wire21;
        state.wire128 = state.wire52 ^ state.wire128;
        state.wire149 = state.wire128 ^ state.wire149;
        // With wire149 fixed, this group gates many wires by wire149 and then by wire2. An OR with
        // wire2 leaves a lane unchanged where wire2=0 and forces it to 1 where wire2=1; the
        // AND-NOT-wire2 forms do the reverse.
        state.wire114 = state.wire114 & state.wire149;
        state.wire114 = state.wire171 ^ state.wire114;
        state.wire60 = state.wire60 & state.wire149;
        state.wire60 = state.wire97 ^ state.wire60;
        state.wire60 = state.wire60 & ~state.wire2;
        state.wire60 = state.wire114 ^ state.wire60;
        state.wire114 = state.wire149 & ~state.wire81;
        state.wire114 = state.wire175 ^ state.wire114;
        state.wire114 = state.wire114 | state.wire2;
        state.wire175 = state.wire149 & ~state.wire142;
        state.wire175 = state.wire19 ^ state.wire175;
        state.wire175 = state.wire175 | state.wire2;
        state.wire94 = state.wire149 & ~state.wire94;
        state.wire94 = state.wire142 ^ state.wire94;
        state.wire94 = state.wire2 & state.wire94;
        state.wire56 = state.wire56 & state.wire149;
        state.wire56 = state.wire40 ^ state.wire56;
        // The same wire171 term, (wire149 | wire171) ^ wire81, is XORed into both wire114 and
        // wire94, so those two results differ only in their other terms.
        state.wire171 = state.wire149 | state.wire171;
        state.wire171 = state.wire81 ^ state.wire171;
        state.wire114 = state.wire171 ^ state.wire114;
        state.wire94 = state.wire171 ^ state.wire94;
        state.wire102 = state.wire102 ^ state.wire149;
        state.wire175 = state.wire102 ^ state.wire175;
        state.wire167 = state.wire149 & state.wire167;
        state.wire167 = state.wire97 ^ state.wire167;
        state.wire167 = state.wire167 | state.wire2;
        state.wire167 = state.wire56 ^ state.wire167;
        state.wire56 = state.wire19 & ~state.wire149;
        state.wire56 = state.wire2 | state.wire56;
        state.wire97 = state.wire149 & ~state.wire97;
        state.wire97 = state.wire95 ^ state.wire97;
        state.wire56 = state.wire97 ^ state.wire56;
        state.wire97 = state.wire149 & ~state.wire24;
        state.wire97 = state.wire72 ^ state.wire97;
        state.wire97 = state.wire97 & ~state.wire2;
        // wire19 is XORed with wire149 only after its entry value has been used to build wire175
        // and, gated by NOT wire149, wire56 above; reversing the order would feed the XORed value
        // into those products.
        state.wire19 = state.wire19 ^ state.wire149;
        state.wire97 = state.wire19 ^ state.wire97;
        state.wire136 = state.wire149 & ~state.wire136;
        state.wire136 = state.wire158 ^ state.wire136;
        state.wire136 = state.wire2 | state.wire136;
        state.wire183 = state.wire149 & state.wire183;
        state.wire183 = state.wire185 ^ state.wire183;
        state.wire136 = state.wire183 ^ state.wire136;
        // wire183 and wire185 both start as wire33 AND NOT wire5. wire185 is then extended with
        // wire122 and masked by NOT wire121, while wire183 keeps the bare product for a later XOR
        // with wire91.
        state.wire183 = state.wire33 & ~state.wire5;
        state.wire185 = state.wire33 & ~state.wire5;
        state.wire185 = state.wire122 ^ state.wire185;
        state.wire185 = state.wire185 & ~state.wire121;
        // wire158 first holds wire154 OR wire5 so that wire19, wire72 and wire122 can each take
        // wire33 AND NOT it. Only after those three reads is wire158 overwritten with wire154 AND
        // wire5.
        state.wire158 = state.wire154 | state.wire5;
        state.wire19 = state.wire33 & ~state.wire158;
        state.wire72 = state.wire33 & ~state.wire158;
        state.wire72 = state.wire122 ^ state.wire72;
        state.wire122 = state.wire33 & ~state.wire158;
        state.wire122 = state.wire158 ^ state.wire122;
        state.wire158 = state.wire154 & state.wire5;
        state.wire95 = state.wire5 & ~state.wire154;
        state.wire185 = state.wire95 ^ state.wire185;
        state.wire185 = state.wire51 | state.wire185;
        state.wire185 = state.wire49 ^ state.wire185;
        // The pair equals wire33 OR wire95: with wire95=1 it gives (wire33&0)^1=1, and with
        // wire95=0 it gives wire33. It is then masked by wire121, XORed with wire144 and ORed with
        // wire51.
        state.wire49 = state.wire33 & ~state.wire95;
        state.wire49 = state.wire95 ^ state.wire49;
        state.wire49 = state.wire121 & ~state.wire49;
        state.wire49 = state.wire144 ^ state.wire49;
        state.wire49 = state.wire51 | state.wire49;
        // Because wire95 is wire5 & ~wire154, this step gives wire5 AND wire154: a lane with
        // wire5=1 and wire154=1 has wire95=0 and wire144=1, while wire5=1 and wire154=0 has
        // wire95=1 and wire144=0.
        state.wire144 = state.wire5 & ~state.wire95;
        state.wire102 = state.wire121 | state.wire144;
        state.wire91 = state.wire144 ^ state.wire91;
        state.wire177 = state.wire91 ^ state.wire177;
        // The pair gives wire95 AND NOT wire33, since XOR with wire33 & wire95 clears exactly the
        // lanes where both are 1.
        state.wire91 = state.wire33 & state.wire95;
        state.wire91 = state.wire95 ^ state.wire91;
        state.wire171 = state.wire91 & state.wire121;
        state.wire171 = state.wire144 ^ state.wire171;
        state.wire171 = state.wire51 | state.wire171;
        state.wire66 = state.wire91 ^ state.wire66;
        state.wire66 = state.wire51 | state.wire66;
        state.wire144 = state.wire121 | state.wire91;
        state.wire144 = state.wire138 ^ state.wire144;
        state.wire171 = state.wire144 ^ state.wire171;
        state.wire102 = state.wire91 ^ state.wire102;
        state.wire102 = state.wire102 & ~state.wire51;
        // wire91 is rebuilt as wire154 XOR wire5 and keeps this value through many later reads
        // until the final step of mix rewrites it.
        state.wire91 = state.wire154 ^ state.wire5;
        state.wire100 = state.wire91 ^ state.wire100;
        state.wire100 = state.wire100 & ~state.wire121;
        state.wire100 = state.wire122 ^ state.wire100;
        state.wire102 = state.wire100 ^ state.wire102;
        // wire102 is gated by NOT wire123, XORed with wire171 and folded into wire135, which then
        // becomes the gate for the next group together with wire26, wire10, wire34 and wire105.
        state.wire102 = state.wire123 & ~state.wire102;
        state.wire102 = state.wire171 ^ state.wire102;
        state.wire135 = state.wire102 ^ state.wire135;
        state.wire102 = state.wire26 & state.wire135;
        state.wire102 = state.wire102 & ~state.wire34;
        state.wire102 = state.wire105 | state.wire102;
        state.wire171 = state.wire10 ^ state.wire135;
        state.wire100 = state.wire26 & state.wire171;
        state.wire122 = state.wire171 ^ state.wire26;
        state.wire144 = state.wire10 & ~state.wire135;
        state.wire138 = state.wire26 & state.wire144;
        state.wire138 = state.wire10 ^ state.wire138;
        state.wire81 = state.wire138 | state.wire34;
        state.wire81 = state.wire10 ^ state.wire81;
        state.wire81 = state.wire105 | state.wire81;
        state.wire142 = state.wire26 & state.wire144;
        state.wire128 = state.wire34 & ~state.wire142;
        state.wire128 = state.wire10 ^ state.wire128;
        state.wire52 = state.wire34 & ~state.wire142;
        state.wire52 = state.wire171 ^ state.wire52;
        state.wire142 = state.wire34 & state.wire142;
        state.wire142 = state.wire26 ^ state.wire142;
        state.wire142 = state.wire142 & ~state.wire105;
        state.wire142 = state.wire52 ^ state.wire142;
        state.wire52 = state.wire26 & ~state.wire144;
        state.wire52 = state.wire135 ^ state.wire52;
        // The pair equals wire26 OR wire135: with wire135=1 it yields 0^1=1, and with wire135=0 it
        // yields wire26. Lanes with wire34 set are cleared afterwards.
        state.wire1 = state.wire26 & ~state.wire135;
        state.wire1 = state.wire135 ^ state.wire1;
        state.wire148 = state.wire1 & ~state.wire34;
        state.wire148 = state.wire26 ^ state.wire148;
        state.wire148 = state.wire105 | state.wire148;
        state.wire1 = state.wire1 & ~state.wire34;
        state.wire175 = state.wire135 & ~state.wire175;
        state.wire175 = state.wire94 ^ state.wire175;
        state.wire37 = state.wire175 ^ state.wire37;
        // Once wire37 is updated, these steps derive several views of the (wire7, wire37) pair.
        // wire68 and wire101 both end up as wire37 AND NOT wire7, and wire127 and wire172 both end
        // up as wire7 AND NOT wire37. For a lane with wire7=1 and wire37=0: wire175=1, wire94=0,
        // wire68=0, wire101=0, wire71=1, wire127=1, wire172=1.
        state.wire175 = state.wire7 ^ state.wire37;
        state.wire94 = state.wire7 & state.wire37;
        state.wire68 = state.wire37 & ~state.wire94;
        state.wire101 = state.wire37 & ~state.wire7;
        state.wire71 = state.wire7 | state.wire37;
        state.wire127 = state.wire71 & ~state.wire37;
        state.wire172 = state.wire7 & ~state.wire37;
        state.wire167 = state.wire135 & ~state.wire167;
        state.wire167 = state.wire114 ^ state.wire167;
        state.wire89 = state.wire167 ^ state.wire89;
        // wire167 becomes wire34 AND (wire144 ^ (wire26 & wire135 & wire10)), so it is 0 in every
        // lane where wire34 is 0.
        state.wire167 = state.wire135 & state.wire10;
        state.wire167 = state.wire26 & state.wire167;
        state.wire167 = state.wire144 ^ state.wire167;
        state.wire167 = state.wire34 & state.wire167;
        state.wire114 = state.wire10 | state.wire135;
        state.wire166 = state.wire26 & ~state.wire114;
        state.wire166 = state.wire144 ^ state.wire166;
        state.wire166 = state.wire166 & ~state.wire34;
        state.wire144 = state.wire114 ^ state.wire26;
        state.wire167 = state.wire144 ^ state.wire167;
        state.wire81 = state.wire167 ^ state.wire81;
        state.wire100 = state.wire114 ^ state.wire100;
        state.wire100 = state.wire100 | state.wire34;
        state.wire100 = state.wire138 ^ state.wire100;
        state.wire60 = state.wire135 & ~state.wire60;
        state.wire60 = state.wire136 ^ state.wire60;
        state.wire67 = state.wire60 ^ state.wire67;
        state.wire60 = state.wire26 & ~state.wire135;
        state.wire60 = state.wire34 & ~state.wire60;
        state.wire136 = state.wire26 & state.wire135;
        state.wire136 = state.wire171 ^ state.wire136;
        state.wire136 = state.wire136 | state.wire34;
        state.wire136 = state.wire10 ^ state.wire136;
        state.wire136 = state.wire136 & ~state.wire105;
        state.wire136 = state.wire100 ^ state.wire136;
        state.wire136 = state.wire2 & ~state.wire136;
        state.wire136 = state.wire81 ^ state.wire136;
        state.wire134 = state.wire136 ^ state.wire134;
        state.wire97 = state.wire135 & ~state.wire97;
        state.wire97 = state.wire56 ^ state.wire97;
        state.wire15 = state.wire97 ^ state.wire15;
        // wire97 holds wire135 AND NOT wire10, so wire56 = wire135 & ~wire97 works out to wire135
        // AND wire10, and is then masked by wire34 and ORed with wire105.
        state.wire97 = state.wire135 & ~state.wire10;
        state.wire56 = state.wire135 & ~state.wire97;
        state.wire56 = state.wire34 & ~state.wire56;
        state.wire56 = state.wire105 | state.wire56;
        state.wire56 = state.wire128 ^ state.wire56;
        state.wire56 = state.wire2 & ~state.wire56;
        state.wire1 = state.wire97 ^ state.wire1;
        state.wire1 = state.wire105 | state.wire1;
        state.wire1 = state.wire166 ^ state.wire1;
        state.wire1 = state.wire2 & state.wire1;
        state.wire1 = state.wire142 ^ state.wire1;
        state.wire39 = state.wire1 ^ state.wire39;
        // wire39 has just been updated and now drives a group built from wire31, wire47, wire89,
        // wire7 and wire15. wire1 is reused as the scratch value wire39 AND wire31, and wire166 =
        // wire47 & wire1 is the three-way AND.
        state.wire1 = state.wire39 & state.wire31;
        state.wire142 = state.wire47 & state.wire1;
        state.wire142 = state.wire39 ^ state.wire142;
        state.wire142 = state.wire89 & ~state.wire142;
        state.wire166 = state.wire47 & state.wire1;
        state.wire128 = state.wire47 & ~state.wire39;
        state.wire128 = state.wire31 ^ state.wire128;
        state.wire128 = state.wire128 | state.wire89;
        state.wire136 = state.wire39 & state.wire7;
        state.wire81 = state.wire7 & ~state.wire136;
        state.wire186 = state.wire39 ^ state.wire186;
        state.wire100 = state.wire47 & ~state.wire39;
        state.wire171 = state.wire39 & ~state.wire7;
        // wire167 holds wire31 XOR wire39 for the products below. wire181 and wire168 both start
        // as wire47 AND that value and then evolve separately.
        state.wire167 = state.wire31 ^ state.wire39;
        state.wire144 = state.wire47 & ~state.wire167;
        state.wire144 = state.wire31 ^ state.wire144;
        state.wire144 = state.wire89 & state.wire144;
        state.wire144 = state.wire39 ^ state.wire144;
        state.wire82 = state.wire47 & ~state.wire167;
        state.wire82 = state.wire1 ^ state.wire82;
        state.wire82 = state.wire82 & ~state.wire89;
        state.wire181 = state.wire47 & state.wire167;
        state.wire168 = state.wire47 & state.wire167;
        state.wire74 = state.wire167 ^ state.wire74;
        state.wire74 = state.wire74 & ~state.wire89;
        state.wire165 = state.wire47 & ~state.wire167;
        state.wire176 = state.wire39 & state.wire15;
        state.wire182 = state.wire31 | state.wire39;
        state.wire100 = state.wire182 ^ state.wire100;
        state.wire111 = state.wire100 | state.wire89;
        state.wire111 = state.wire168 ^ state.wire111;
        state.wire142 = state.wire100 ^ state.wire142;
        state.wire182 = state.wire47 & ~state.wire182;
        state.wire182 = state.wire1 ^ state.wire182;
        state.wire74 = state.wire182 ^ state.wire74;
        state.wire182 = state.wire89 & state.wire182;
        // wire1 is overwritten with wire7 AND NOT wire39 only after its earlier value, wire39 &
        // wire31, has been read for wire142, wire166, wire82 and wire182.
        state.wire1 = state.wire7 & ~state.wire39;
        state.wire100 = state.wire31 & ~state.wire39;
        state.wire181 = state.wire100 ^ state.wire181;
        state.wire128 = state.wire181 ^ state.wire128;
        state.wire181 = state.wire100 | state.wire89;
        state.wire178 = state.wire47 & ~state.wire100;
        state.wire174 = state.wire100 ^ state.wire174;
        state.wire99 = state.wire174 & ~state.wire89;
        state.wire99 = state.wire186 ^ state.wire99;
        state.wire174 = state.wire174 & ~state.wire89;
        state.wire174 = state.wire31 ^ state.wire174;
        // wire100 was wire31 AND NOT wire39, so ORing in wire39 gives wire31 OR wire39; for
        // example wire31=1, wire39=0 gives 1|0=1, and wire31=0, wire39=1 gives 0|1=1.
        state.wire100 = state.wire100 | state.wire39;
        state.wire163 = state.wire47 & state.wire100;
        state.wire163 = state.wire163 & ~state.wire89;
        state.wire165 = state.wire100 ^ state.wire165;
        state.wire165 = state.wire89 & state.wire165;
        state.wire165 = state.wire168 ^ state.wire165;
        state.wire168 = state.wire47 & state.wire100;
        state.wire168 = state.wire100 ^ state.wire168;
        state.wire168 = state.wire168 & ~state.wire89;
        state.wire168 = state.wire186 ^ state.wire168;
        // wire186 becomes wire39 OR wire7, so wire100 = wire186 & ~wire7 works out to wire39 AND
        // NOT wire7, the same value wire171 already holds.
        state.wire186 = state.wire39 | state.wire7;
        state.wire100 = state.wire186 & ~state.wire7;
        state.wire113 = state.wire15 | state.wire100;
        state.wire155 = state.wire39 & ~state.wire31;
        state.wire166 = state.wire155 ^ state.wire166;
        state.wire182 = state.wire166 ^ state.wire182;
        state.wire166 = state.wire166 & ~state.wire89;
        state.wire166 = state.wire39 ^ state.wire166;
        state.wire178 = state.wire155 ^ state.wire178;
        state.wire181 = state.wire178 ^ state.wire181;
        state.wire178 = state.wire47 & state.wire155;
        state.wire178 = state.wire167 ^ state.wire178;
        state.wire163 = state.wire178 ^ state.wire163;
        state.wire64 = state.wire155 ^ state.wire64;
        state.wire178 = state.wire64 & ~state.wire89;
        state.wire178 = state.wire155 ^ state.wire178;
        state.wire64 = state.wire64 & ~state.wire89;
        state.wire64 = state.wire47 ^ state.wire64;
        state.wire155 = state.wire39 ^ state.wire7;
        // Back on the gate formed by wire26, wire97, wire34 and wire105, this group finishes
        // wire60 and wire56. The last step XORs wire33 into wire56, which must therefore be
        // complete before wire51 and wire5 start using it.
        state.wire167 = state.wire26 & state.wire97;
        state.wire60 = state.wire167 ^ state.wire60;
        state.wire60 = state.wire60 & ~state.wire105;
        state.wire167 = state.wire34 & ~state.wire97;
        state.wire167 = state.wire122 ^ state.wire167;
        state.wire60 = state.wire167 ^ state.wire60;
        state.wire56 = state.wire60 ^ state.wire56;
        state.wire56 = state.wire56 ^ state.wire33;
        state.wire97 = state.wire26 & ~state.wire97;
        state.wire97 = state.wire114 ^ state.wire97;
        state.wire114 = state.wire34 & ~state.wire97;
        state.wire114 = state.wire52 ^ state.wire114;
        state.wire148 = state.wire114 ^ state.wire148;
        state.wire148 = state.wire2 & ~state.wire148;
        state.wire97 = state.wire34 & state.wire97;
        state.wire97 = state.wire138 ^ state.wire97;
        state.wire102 = state.wire97 ^ state.wire102;
        state.wire148 = state.wire102 ^ state.wire148;
        // After wire45 is updated, wire148 and wire102 both take wire7 AND wire45, and wire127 is
        // narrowed to wire45 AND NOT its current value.
        state.wire45 = state.wire148 ^ state.wire45;
        state.wire148 = state.wire7 & state.wire45;
        state.wire102 = state.wire7 & state.wire45;
        state.wire127 = state.wire45 & ~state.wire127;
        state.wire19 = state.wire91 ^ state.wire19;
        state.wire184 = state.wire19 ^ state.wire184;
        state.wire183 = state.wire91 ^ state.wire183;
        state.wire44 = state.wire183 ^ state.wire44;
        state.wire49 = state.wire44 ^ state.wire49;
        state.wire44 = state.wire33 & ~state.wire91;
        state.wire44 = state.wire154 ^ state.wire44;
        state.wire44 = state.wire44 & ~state.wire51;
        state.wire44 = state.wire72 ^ state.wire44;
        state.wire44 = state.wire123 & ~state.wire44;
        state.wire44 = state.wire49 ^ state.wire44;
        // wire20 is now complete and drives a group over wire4, wire36, wire140, wire12 and
        // wire124. The first pair gives (wire4 | wire20) & ~wire4, which equals wire20 AND NOT
        // wire4: lane wire20=1, wire4=0 gives 1, and wire4=1 always gives 0.
        state.wire20 = state.wire44 ^ state.wire20;
        state.wire44 = state.wire4 | state.wire20;
        state.wire44 = state.wire44 & ~state.wire4;
        state.wire49 = state.wire36 | state.wire44;
        state.wire49 = state.wire4 ^ state.wire49;
        // Three wires take the identical value wire36 OR wire44 so that wire72, wire154 and
        // wire183 can be extended along separate paths.
        state.wire72 = state.wire36 | state.wire44;
        state.wire154 = state.wire36 | state.wire44;
        state.wire183 = state.wire36 | state.wire44;
        state.wire19 = state.wire4 & ~state.wire20;
        state.wire19 = state.wire19 & ~state.wire36;
        state.wire19 = state.wire44 ^ state.wire19;
        state.wire19 = state.wire140 & ~state.wire19;
        // wire44 is reused as wire20 AND wire4, so wire97 = wire4 & ~wire44 works out to wire4 AND
        // NOT wire20.
        state.wire44 = state.wire20 & state.wire4;
        state.wire97 = state.wire4 & ~state.wire44;
        state.wire138 = state.wire36 | state.wire97;
        state.wire138 = state.wire44 ^ state.wire138;
        state.wire44 = state.wire20 & ~state.wire4;
        state.wire72 = state.wire44 ^ state.wire72;
        state.wire72 = state.wire140 & ~state.wire72;
        state.wire114 = state.wire44 & ~state.wire36;
        state.wire114 = state.wire140 & ~state.wire114;
        state.wire44 = state.wire44 & ~state.wire36;
        state.wire44 = state.wire97 ^ state.wire44;
        state.wire72 = state.wire44 ^ state.wire72;
        state.wire114 = state.wire44 ^ state.wire114;
        state.wire44 = state.wire140 & state.wire20;
        state.wire97 = state.wire20 ^ state.wire4;
        state.wire154 = state.wire97 ^ state.wire154;
        state.wire44 = state.wire154 ^ state.wire44;
        state.wire154 = state.wire140 & state.wire97;
        state.wire154 = state.wire49 ^ state.wire154;
        state.wire154 = state.wire154 & state.wire12;
        state.wire49 = state.wire36 | state.wire97;
        state.wire49 = state.wire20 ^ state.wire49;
        state.wire19 = state.wire49 ^ state.wire19;
        state.wire154 = state.wire19 ^ state.wire154;
        // Both steps read wire154 before it changes: wire19 keeps the lanes where wire124 is 1
        // (wire124 AND NOT wire154), and wire154 keeps its own lanes where wire124 is 0. Swapping
        // them would make wire19 read the masked value.
        state.wire19 = state.wire124 & ~state.wire154;
        state.wire154 = state.wire154 & ~state.wire124;
        state.wire49 = state.wire36 | state.wire97;
        state.wire49 = state.wire4 ^ state.wire49;
        state.wire52 = state.wire140 & ~state.wire49;
        state.wire52 = state.wire183 ^ state.wire52;
        state.wire52 = state.wire12 & state.wire52;
        state.wire52 = state.wire72 ^ state.wire52;
        state.wire19 = state.wire52 ^ state.wire19;
        state.wire63 = state.wire19 ^ state.wire63;
        // Once wire63 is complete, each pair takes the form x = y ^ (wire63 & x), or uses ~x. In a
        // lane where wire63 is 0 the result is just y, for example wire166 for wire178; where
        // wire63 is 1 it is y XOR the gated wire.
        state.wire178 = state.wire63 & state.wire178;
        state.wire178 = state.wire166 ^ state.wire178;
        state.wire142 = state.wire63 & state.wire142;
        state.wire142 = state.wire181 ^ state.wire142;
        state.wire99 = state.wire63 & ~state.wire99;
        state.wire99 = state.wire168 ^ state.wire99;
        state.wire174 = state.wire63 & ~state.wire174;
        state.wire174 = state.wire163 ^ state.wire174;
        state.wire82 = state.wire63 & ~state.wire82;
        state.wire82 = state.wire74 ^ state.wire82;
        state.wire111 = state.wire63 & state.wire111;
        state.wire111 = state.wire165 ^ state.wire111;
        state.wire182 = state.wire63 & ~state.wire182;
        state.wire182 = state.wire128 ^ state.wire182;
        state.wire64 = state.wire63 & state.wire64;
        state.wire64 = state.wire144 ^ state.wire64;
        state.wire154 = state.wire52 ^ state.wire154;
        state.wire53 = state.wire154 ^ state.wire53;
        state.wire49 = state.wire140 & ~state.wire49;
        state.wire49 = state.wire4 ^ state.wire49;
        state.wire49 = state.wire12 & ~state.wire49;
        state.wire49 = state.wire44 ^ state.wire49;
        state.wire97 = state.wire140 & state.wire97;
        state.wire97 = state.wire138 ^ state.wire97;
        state.wire97 = state.wire12 & state.wire97;
        state.wire97 = state.wire114 ^ state.wire97;
        state.wire114 = state.wire124 & ~state.wire97;
        state.wire114 = state.wire49 ^ state.wire114;
        // With wire11 updated, the first pair gives (wire11 & ~wire41) ^ wire41, which is wire11
        // OR wire41. The next pair, (wire11 & wire41) ^ wire41, is wire41 AND NOT wire11, as with
        // wire41=1 and wire11=0 giving 0^1=1.
        state.wire11 = state.wire114 ^ state.wire11;
        state.wire114 = state.wire11 & ~state.wire41;
        state.wire114 = state.wire41 ^ state.wire114;
        state.wire138 = state.wire11 & state.wire41;
        state.wire44 = state.wire11 & state.wire41;
        state.wire44 = state.wire41 ^ state.wire44;
        state.wire154 = state.wire44 & ~state.wire134;
        state.wire154 = state.wire138 ^ state.wire154;
        state.wire44 = state.wire44 & ~state.wire134;
        state.wire138 = state.wire11 & ~state.wire41;
        state.wire97 = state.wire97 & ~state.wire124;
        state.wire97 = state.wire49 ^ state.wire97;
        // After wire123 is XORed into wire97, the products of wire97 and wire83 that follow feed
        // the wire67 and wire117 groups. wire163 and, one step later, wire181 both equal wire83
        // AND wire97, because wire168 is wire83 AND NOT wire97.
        state.wire97 = state.wire97 ^ state.wire123;
        state.wire49 = state.wire97 & ~state.wire83;
        state.wire52 = state.wire49 | state.wire83;
        state.wire144 = state.wire97 | state.wire83;
        // wire128 and wire165 start as the same value, wire67 OR wire144, before wire165 gets
        // wire168 XORed in.
        state.wire128 = state.wire67 | state.wire144;
        state.wire165 = state.wire67 | state.wire144;
        state.wire74 = state.wire97 ^ state.wire83;
        state.wire163 = state.wire83 & state.wire97;
        state.wire168 = state.wire83 & ~state.wire97;
        state.wire165 = state.wire168 ^ state.wire165;
        state.wire181 = state.wire83 & ~state.wire168;
        state.wire166 = state.wire33 & state.wire91;
        state.wire166 = state.wire158 ^ state.wire166;
        state.wire125 = state.wire166 ^ state.wire125;
        state.wire125 = state.wire125 & ~state.wire51;
        state.wire125 = state.wire184 ^ state.wire125;
        state.wire125 = state.wire123 & state.wire125;
        state.wire125 = state.wire185 ^ state.wire125;
        state.wire132 = state.wire125 ^ state.wire132;
        // wire132 is complete from here on, and wire125 is reused to hold wire0 XOR wire132, which
        // is later XORed into wire156.
        state.wire125 = state.wire0 ^ state.wire132;
        state.wire185 = state.wire36 | state.wire132;
        state.wire184 = state.wire132 & ~state.wire48;
        state.wire184 = state.wire141 ^ state.wire184;
        state.wire184 = state.wire30 | state.wire184;
        state.wire166 = state.wire104 & ~state.wire132;
        state.wire166 = state.wire187 ^ state.wire166;
        state.wire166 = state.wire30 | state.wire166;
        state.wire156 = state.wire132 & ~state.wire156;
        state.wire156 = state.wire3 ^ state.wire156;
        state.wire184 = state.wire156 ^ state.wire184;
        state.wire156 = state.wire132 & state.wire14;
        state.wire156 = state.wire18 ^ state.wire156;
        state.wire156 = state.wire30 | state.wire156;
        state.wire156 = state.wire125 ^ state.wire156;
        state.wire141 = state.wire132 & ~state.wire141;
        state.wire141 = state.wire48 ^ state.wire141;
        state.wire141 = state.wire30 | state.wire141;
        state.wire48 = state.wire132 & state.wire104;
        state.wire48 = state.wire104 ^ state.wire48;
        // wire48 holds wire104 AND NOT wire132, so the next pair, (wire48 & ~wire30) ^ wire48,
        // equals wire48 AND wire30, and the OR then forces to 1 every lane where wire38 is 1.
        // Example: wire48=1, wire30=1, wire38=0 gives 0^1=1, then 1|0=1.
        state.wire125 = state.wire48 & ~state.wire30;
        state.wire125 = state.wire48 ^ state.wire125;
        state.wire125 = state.wire125 | state.wire38;
        state.wire48 = state.wire132 & ~state.wire93;
        state.wire18 = state.wire108 & state.wire48;
        state.wire3 = state.wire48 ^ state.wire108;
        state.wire3 = state.wire3 & state.wire36;
        state.wire3 = state.wire3 & ~state.wire187;
        state.wire158 = state.wire48 & state.wire36;
        state.wire162 = state.wire132 & ~state.wire162;
        state.wire162 = state.wire137 ^ state.wire162;
        state.wire17 = state.wire162 ^ state.wire17;
        state.wire125 = state.wire17 ^ state.wire125;
        state.wire112 = state.wire125 ^ state.wire112;
        // wire112 is now complete; the products that follow combine wire112, wire41, wire11 and
        // wire134, with wire125 and wire19 reused as scratch.
        state.wire125 = state.wire41 ^ state.wire112;
        state.wire17 = state.wire125 ^ state.wire11;
        state.wire17 = state.wire17 | state.wire134;
        state.wire162 = state.wire11 & ~state.wire125;
        state.wire137 = state.wire11 & ~state.wire125;
        state.wire137 = state.wire125 ^ state.wire137;
        state.wire137 = state.wire137 | state.wire134;
        state.wire19 = state.wire112 & ~state.wire41;
        state.wire138 = state.wire19 ^ state.wire138;
        state.wire138 = state.wire134 & state.wire138;
        state.wire138 = state.wire114 ^ state.wire138;
        state.wire72 = state.wire112 & ~state.wire19;
        state.wire72 = state.wire11 & ~state.wire72;
        state.wire72 = state.wire19 ^ state.wire72;
        state.wire72 = state.wire72 | state.wire134;
        state.wire183 = state.wire11 & state.wire19;
        state.wire183 = state.wire183 & ~state.wire134;
        state.wire60 = state.wire19 & ~state.wire134;
        state.wire60 = state.wire11 ^ state.wire60;
        state.wire167 = state.wire19 ^ state.wire11;
        state.wire122 = state.wire167 | state.wire134;
        state.wire122 = state.wire114 ^ state.wire122;
        state.wire114 = state.wire11 & ~state.wire19;
        state.wire114 = state.wire125 ^ state.wire114;
        // Order matters: wire125 takes wire114 OR wire134 before wire114 itself is turned into
        // wire114 XOR wire134.
        state.wire125 = state.wire114 | state.wire134;
        state.wire114 = state.wire114 ^ state.wire134;
        state.wire8 = state.wire41 & ~state.wire112;
        state.wire162 = state.wire8 ^ state.wire162;
        state.wire44 = state.wire162 ^ state.wire44;
        state.wire162 = state.wire112 | state.wire8;
        state.wire85 = state.wire11 & state.wire162;
        state.wire85 = state.wire8 ^ state.wire85;
        state.wire179 = state.wire134 & state.wire162;
        state.wire179 = state.wire167 ^ state.wire179;
        state.wire167 = state.wire11 & state.wire162;
        state.wire167 = state.wire19 ^ state.wire167;
        state.wire167 = state.wire167 ^ state.wire134;
        state.wire160 = state.wire11 & state.wire162;
        state.wire160 = state.wire112 ^ state.wire160;
        state.wire160 = state.wire160 | state.wire134;
        state.wire8 = state.wire11 & state.wire8;
        state.wire8 = state.wire19 ^ state.wire8;
        state.wire160 = state.wire8 ^ state.wire160;
        state.wire8 = state.wire11 & state.wire112;
        state.wire72 = state.wire8 ^ state.wire72;
        state.wire8 = state.wire11 & state.wire112;
        state.wire19 = state.wire41 & state.wire112;
        state.wire8 = state.wire19 ^ state.wire8;
        state.wire137 = state.wire8 ^ state.wire137;
        state.wire19 = state.wire19 ^ state.wire11;
        state.wire125 = state.wire19 ^ state.wire125;
        state.wire19 = state.wire112 | state.wire41;
        state.wire19 = state.wire11 & ~state.wire19;
        state.wire19 = state.wire162 ^ state.wire19;
        state.wire19 = state.wire19 & ~state.wire134;
        state.wire19 = state.wire85 ^ state.wire19;
        state.wire96 = state.wire132 & ~state.wire96;
        state.wire96 = state.wire98 ^ state.wire96;
        state.wire96 = state.wire96 & ~state.wire30;
        // wire98 is reused as wire93 XOR wire132 once its earlier value has been used for wire143
        // and wire126.
        state.wire98 = state.wire93 ^ state.wire132;
        state.wire158 = state.wire98 ^ state.wire158;
        state.wire158 = state.wire187 | state.wire158;
        state.wire85 = state.wire108 & state.wire132;
        state.wire162 = state.wire93 & state.wire132;
        state.wire85 = state.wire162 ^ state.wire85;
        state.wire85 = state.wire36 | state.wire85;
        state.wire8 = state.wire108 & ~state.wire162;
        state.wire8 = state.wire162 ^ state.wire8;
        state.wire8 = state.wire8 & ~state.wire187;
        state.wire153 = state.wire108 & ~state.wire162;
        state.wire153 = state.wire48 ^ state.wire153;
        state.wire153 = state.wire153 & ~state.wire36;
        state.wire133 = state.wire108 & ~state.wire162;
        state.wire133 = state.wire132 ^ state.wire133;
        state.wire153 = state.wire133 ^ state.wire153;
        state.wire3 = state.wire153 ^ state.wire3;
        state.wire3 = state.wire140 | state.wire3;
        state.wire153 = state.wire108 & state.wire162;
        state.wire153 = state.wire48 ^ state.wire153;
        state.wire153 = state.wire153 & ~state.wire36;
        state.wire133 = state.wire132 & ~state.wire162;
        state.wire133 = state.wire108 & ~state.wire133;
        state.wire150 = state.wire108 & state.wire162;
        state.wire150 = state.wire36 | state.wire150;
        state.wire150 = state.wire98 ^ state.wire150;
        state.wire8 = state.wire150 ^ state.wire8;
        state.wire3 = state.wire8 ^ state.wire3;
        // wire117 is now complete and gates a long group over wire168, wire97, wire83, wire67 and
        // wire161. wire146 and wire126 both start as wire67 OR wire125 and then pick up different
        // XOR terms.
        state.wire117 = state.wire3 ^ state.wire117;
        state.wire52 = state.wire117 & state.wire52;
        state.wire52 = state.wire168 ^ state.wire52;
        state.wire52 = state.wire67 | state.wire52;
        state.wire3 = state.wire117 & ~state.wire168;
        state.wire3 = state.wire168 ^ state.wire3;
        state.wire8 = state.wire67 | state.wire3;
        state.wire150 = state.wire117 & ~state.wire168;
        state.wire98 = state.wire117 & state.wire168;
        state.wire98 = state.wire83 ^ state.wire98;
        state.wire72 = state.wire117 & state.wire72;
        state.wire72 = state.wire125 ^ state.wire72;
        state.wire125 = state.wire117 & state.wire97;
        state.wire125 = state.wire74 ^ state.wire125;
        state.wire146 = state.wire67 | state.wire125;
        state.wire126 = state.wire67 | state.wire125;
        state.wire65 = state.wire117 & state.wire74;
        state.wire128 = state.wire65 ^ state.wire128;
        state.wire65 = state.wire117 & state.wire49;
        state.wire143 = state.wire117 & state.wire97;
        state.wire143 = state.wire143 & ~state.wire67;
        state.wire143 = state.wire98 ^ state.wire143;
        state.wire17 = state.wire117 & ~state.wire17;
        state.wire17 = state.wire60 ^ state.wire17;
        state.wire17 = state.wire161 & state.wire17;
        // wire49 becomes wire3 ^ (wire67 | (wire49 ^ wire117)), which reads wire3 just before
        // wire3 is rewritten as wire117 AND wire168 XOR wire168.
        state.wire49 = state.wire49 ^ state.wire117;
        state.wire49 = state.wire67 | state.wire49;
        state.wire49 = state.wire3 ^ state.wire49;
        state.wire3 = state.wire117 & state.wire168;
        state.wire3 = state.wire168 ^ state.wire3;
        state.wire3 = state.wire3 & ~state.wire67;
        state.wire60 = state.wire67 & ~state.wire117;
        state.wire168 = state.wire117 & state.wire168;
        state.wire168 = state.wire97 ^ state.wire168;
        state.wire168 = state.wire67 | state.wire168;
        state.wire98 = state.wire117 & ~state.wire97;
        state.wire98 = state.wire83 ^ state.wire98;
        state.wire90 = state.wire98 & state.wire67;
        state.wire90 = state.wire125 ^ state.wire90;
        state.wire126 = state.wire98 ^ state.wire126;
        state.wire163 = state.wire117 & state.wire163;
        state.wire163 = state.wire144 ^ state.wire163;
        state.wire146 = state.wire163 ^ state.wire146;
        state.wire163 = state.wire117 & ~state.wire83;
        state.wire163 = state.wire97 ^ state.wire163;
        state.wire168 = state.wire163 ^ state.wire168;
        state.wire160 = state.wire117 & ~state.wire160;
        state.wire160 = state.wire19 ^ state.wire160;
        state.wire163 = state.wire117 & ~state.wire97;
        state.wire163 = state.wire144 ^ state.wire163;
        state.wire183 = state.wire117 & ~state.wire183;
        state.wire183 = state.wire114 ^ state.wire183;
        state.wire17 = state.wire183 ^ state.wire17;
        state.wire14 = state.wire17 ^ state.wire14;
        state.wire17 = state.wire117 & ~state.wire74;
        state.wire17 = state.wire181 ^ state.wire17;
        state.wire17 = state.wire67 | state.wire17;
        state.wire17 = state.wire163 ^ state.wire17;
        state.wire163 = state.wire117 & state.wire97;
        state.wire163 = state.wire97 ^ state.wire163;
        state.wire8 = state.wire163 ^ state.wire8;
        state.wire167 = state.wire167 | state.wire117;
        state.wire167 = state.wire19 ^ state.wire167;
        state.wire137 = state.wire117 & ~state.wire137;
        state.wire137 = state.wire138 ^ state.wire137;
        state.wire137 = state.wire137 & state.wire161;
        state.wire137 = state.wire72 ^ state.wire137;
        state.wire105 = state.wire137 ^ state.wire105;
        state.wire44 = state.wire117 & state.wire44;
        state.wire44 = state.wire154 ^ state.wire44;
        state.wire44 = state.wire161 & ~state.wire44;
        state.wire44 = state.wire160 ^ state.wire44;
        state.wire44 = state.wire44 ^ state.wire76;
        // wire160 stores the bitwise complement of wire44, taken after the final XOR with wire76.
        // Any later change to wire44 would not carry over to wire160 within this call.
        state.wire160 = ~state.wire44;
        state.wire122 = state.wire117 & ~state.wire122;
        state.wire122 = state.wire179 ^ state.wire122;
        state.wire122 = state.wire161 & ~state.wire122;
        state.wire122 = state.wire167 ^ state.wire122;
        state.wire122 = state.wire122 ^ state.wire36;
        // As with wire160, wire167 holds the complement of the finished wire122, which means it
        // must come after the XOR with wire36.
        state.wire167 = ~state.wire122;
        state.wire74 = state.wire74 ^ state.wire117;
        state.wire52 = state.wire74 ^ state.wire52;
        state.wire147 = state.wire132 & state.wire147;
        state.wire147 = state.wire187 ^ state.wire147;
        state.wire141 = state.wire147 ^ state.wire141;
        state.wire141 = state.wire38 | state.wire141;
        state.wire147 = state.wire108 & state.wire132;
        state.wire147 = state.wire132 ^ state.wire147;
        state.wire147 = state.wire147 & ~state.wire36;
        state.wire147 = state.wire93 ^ state.wire147;
        state.wire147 = state.wire187 | state.wire147;
        state.wire74 = state.wire108 & ~state.wire132;
        state.wire74 = state.wire74 & ~state.wire36;
        state.wire0 = state.wire132 & ~state.wire0;
        state.wire0 = state.wire27 ^ state.wire0;
        state.wire166 = state.wire0 ^ state.wire166;
        state.wire141 = state.wire166 ^ state.wire141;
        // After wire51 is updated, wire141 and wire166 both take wire51 AND NOT wire56; each is
        // then extended separately below.
        state.wire51 = state.wire141 ^ state.wire51;
        state.wire141 = state.wire51 & ~state.wire56;
        state.wire166 = state.wire51 & ~state.wire56;
        state.wire73 = state.wire132 & ~state.wire73;
        state.wire73 = state.wire104 ^ state.wire73;
        state.wire73 = state.wire73 & ~state.wire30;
        state.wire130 = state.wire132 & ~state.wire130;
        state.wire130 = state.wire57 ^ state.wire130;
        state.wire96 = state.wire130 ^ state.wire96;
        state.wire96 = state.wire96 & ~state.wire38;
        state.wire96 = state.wire184 ^ state.wire96;
        state.wire55 = state.wire96 ^ state.wire55;
        state.wire174 = state.wire55 & ~state.wire174;
        state.wire174 = state.wire182 ^ state.wire174;
        state.wire124 = state.wire174 ^ state.wire124;
        // wire174 becomes the complement of the updated wire124, and wire82 and wire178 are set
        // the same way from wire64 and wire86 just after. In each case the complement is taken
        // after the final XOR.
        state.wire174 = ~state.wire124;
        state.wire64 = state.wire55 & state.wire64;
        state.wire64 = state.wire82 ^ state.wire64;
        state.wire64 = state.wire64 ^ state.wire187;
        state.wire82 = ~state.wire64;
        state.wire178 = state.wire55 & ~state.wire178;
        state.wire178 = state.wire111 ^ state.wire178;
        state.wire86 = state.wire178 ^ state.wire86;
        state.wire178 = ~state.wire86;
        state.wire99 = state.wire55 & state.wire99;
        state.wire99 = state.wire142 ^ state.wire99;
        state.wire10 = state.wire99 ^ state.wire10;
        state.wire99 = state.wire132 ^ state.wire108;
        state.wire85 = state.wire99 ^ state.wire85;
        // wire99 is reused, first as wire132 XOR wire108 for wire85, then as wire93 OR wire132 for
        // the products that follow, since its earlier value has already been folded into wire10.
        state.wire99 = state.wire93 | state.wire132;
        state.wire142 = state.wire108 & ~state.wire99;
        state.wire142 = state.wire162 ^ state.wire142;
        state.wire162 = state.wire108 & state.wire99;
        state.wire162 = state.wire99 ^ state.wire162;
        state.wire162 = state.wire36 | state.wire162;
        state.wire162 = state.wire142 ^ state.wire162;
        state.wire18 = state.wire99 ^ state.wire18;
        state.wire18 = state.wire18 & ~state.wire187;
        state.wire18 = state.wire162 ^ state.wire18;
        state.wire162 = state.wire108 & ~state.wire99;
        state.wire162 = state.wire93 ^ state.wire162;
        state.wire162 = state.wire162 & ~state.wire36;
        state.wire162 = state.wire180 ^ state.wire162;
        state.wire158 = state.wire162 ^ state.wire158;
        state.wire162 = state.wire108 & ~state.wire99;
        state.wire162 = state.wire48 ^ state.wire162;
        state.wire162 = state.wire162 & state.wire36;
        state.wire162 = state.wire93 ^ state.wire162;
        state.wire147 = state.wire162 ^ state.wire147;
        state.wire147 = state.wire147 | state.wire140;
        state.wire147 = state.wire18 ^ state.wire147;
        state.wire5 = state.wire147 ^ state.wire5;
        state.wire147 = state.wire5 & ~state.wire84;
        state.wire18 = state.wire5 & ~state.wire56;
        // wire18 is wire5 AND NOT wire56, so wire162 = wire5 & ~wire18 works out to wire5 AND
        // wire56. For example wire5=1, wire56=1 gives wire18=0 and wire162=1 before the mask by
        // NOT wire51.
        state.wire162 = state.wire5 & ~state.wire18;
        state.wire162 = state.wire51 & ~state.wire162;
        state.wire166 = state.wire18 ^ state.wire166;
        state.wire48 = state.wire18 ^ state.wire51;
        state.wire180 = state.wire51 & state.wire18;
        state.wire142 = state.wire51 & state.wire18;
        state.wire111 = state.wire5 & ~state.wire84;
        state.wire111 = state.wire21 ^ state.wire111;
        state.wire182 = state.wire5 & ~state.wire21;
        state.wire96 = state.wire5 ^ state.wire21;
        // wire96 holds wire5 XOR wire21 here. wire184 and wire57 both get wire84 OR wire96, and
        // wire130 and wire104 both get wire96 AND NOT wire84; each copy takes a different path
        // later.
        state.wire184 = state.wire84 | state.wire96;
        state.wire130 = state.wire96 & ~state.wire84;
        state.wire57 = state.wire84 | state.wire96;
        state.wire104 = state.wire96 & ~state.wire84;
        state.wire0 = state.wire51 & state.wire5;
        state.wire179 = state.wire51 & ~state.wire5;
        state.wire154 = state.wire84 | state.wire5;
        state.wire154 = state.wire96 ^ state.wire154;
        state.wire96 = state.wire21 | state.wire5;
        // wire137 reads wire96, which is wire21 OR wire5 at this step, before wire96 is narrowed
        // to wire5 AND NOT wire21. The final XOR then combines the narrowed and the wide forms.
        state.wire137 = state.wire84 | state.wire96;
        state.wire96 = state.wire96 & ~state.wire21;
        state.wire72 = state.wire84 | state.wire96;
        state.wire137 = state.wire96 ^ state.wire137;
        state.wire96 = state.wire51 & state.wire5;
        state.wire138 = state.wire51 & ~state.wire5;
        state.wire19 = state.wire56 | state.wire5;
        state.wire163 = state.wire19 ^ state.wire51;
        state.wire181 = state.wire51 & ~state.wire19;
        state.wire181 = state.wire56 ^ state.wire181;
        state.wire183 = state.wire51 & ~state.wire19;
        state.wire141 = state.wire19 ^ state.wire141;
        state.wire141 = state.wire97 & ~state.wire141;
        state.wire19 = state.wire51 & ~state.wire5;
        state.wire19 = state.wire18 ^ state.wire19;
        // wire114 becomes wire5 AND wire21, so wire144 = wire21 & ~wire114 works out to wire21 AND
        // NOT wire5.
        state.wire114 = state.wire5 & state.wire21;
        state.wire144 = state.wire21 & ~state.wire114;
        state.wire184 = state.wire144 ^ state.wire184;
        state.wire104 = state.wire144 ^ state.wire104;
        // (wire84 | wire144) ^ wire144 equals wire84 AND NOT wire144: a lane with wire144=1 gives
        // 1^1=0, and one with wire144=0 gives wire84.
        state.wire98 = state.wire84 | state.wire144;
        state.wire98 = state.wire144 ^ state.wire98;
        state.wire139 = state.wire114 ^ state.wire139;
        state.wire114 = state.wire56 & ~state.wire5;
        state.wire144 = state.wire51 & ~state.wire114;
        state.wire162 = state.wire114 ^ state.wire162;
        state.wire96 = state.wire114 ^ state.wire96;
        state.wire142 = state.wire114 ^ state.wire142;
        // Since wire114 was reset to wire56 AND NOT wire5, wire125 = wire114 | wire5 equals wire56
        // OR wire5.
        state.wire125 = state.wire114 | state.wire5;
        state.wire180 = state.wire125 ^ state.wire180;
        state.wire144 = state.wire125 ^ state.wire144;
        state.wire144 = state.wire97 & state.wire144;
        state.wire125 = state.wire51 & ~state.wire114;
        state.wire125 = state.wire114 ^ state.wire125;
        state.wire70 = state.wire51 & state.wire114;
        state.wire70 = state.wire18 ^ state.wire70;
        state.wire138 = state.wire114 ^ state.wire138;
        state.wire157 = state.wire114 ^ state.wire51;
        state.wire88 = state.wire51 & state.wire5;
        state.wire88 = state.wire56 ^ state.wire88;
        state.wire87 = state.wire56 ^ state.wire5;
        state.wire43 = state.wire51 & state.wire87;
        state.wire43 = state.wire56 ^ state.wire43;
        state.wire92 = state.wire87 ^ state.wire51;
        state.wire179 = state.wire87 ^ state.wire179;
        state.wire87 = state.wire21 & ~state.wire5;
        state.wire147 = state.wire87 ^ state.wire147;
        state.wire69 = state.wire5 ^ state.wire84;
        // wire99 is wire93 OR wire132 at this point, so masking by NOT wire132 leaves wire93 AND
        // NOT wire132. wire36 is read many times above and changed only here, so every earlier
        // product used its entry value; moving this update earlier would change those products.
        state.wire99 = state.wire99 & ~state.wire132;
        state.wire36 = state.wire36 | state.wire99;
        state.wire36 = state.wire133 ^ state.wire36;
        state.wire36 = state.wire36 & ~state.wire187;
        state.wire133 = state.wire108 & ~state.wire132;
        state.wire133 = state.wire132 ^ state.wire133;
        state.wire153 = state.wire133 ^ state.wire153;
        state.wire36 = state.wire153 ^ state.wire36;
        state.wire36 = state.wire36 & ~state.wire140;
        state.wire36 = state.wire158 ^ state.wire36;
        state.wire115 = state.wire36 ^ state.wire115;
        state.wire36 = state.wire89 & ~state.wire115;
        state.wire158 = state.wire89 ^ state.wire115;
        state.wire153 = state.wire115 | state.wire89;
        state.wire133 = state.wire89 & ~state.wire115;
        state.wire118 = state.wire115 | state.wire89;
        state.wire109 = state.wire89 & ~state.wire115;
        // (wire89 & ~wire115) ^ wire89 equals wire89 AND wire115. The value is then restricted by
        // wire112 and inverted into a mask under wire134.
        state.wire35 = state.wire89 & ~state.wire115;
        state.wire35 = state.wire89 ^ state.wire35;
        state.wire35 = state.wire35 & state.wire112;
        state.wire35 = state.wire134 & ~state.wire35;
        state.wire78 = state.wire132 & ~state.wire78;
        state.wire78 = state.wire27 ^ state.wire78;
        state.wire73 = state.wire78 ^ state.wire73;
        state.wire73 = state.wire73 | state.wire38;
        state.wire73 = state.wire156 ^ state.wire73;
        // wire29 is complete here and gates the group over wire71, wire37, wire45, wire7 and
        // wire53. The first wire156 pair, (wire172 & ~wire29) ^ wire172, equals wire172 AND
        // wire29.
        state.wire29 = state.wire73 ^ state.wire29;
        state.wire73 = state.wire71 & ~state.wire29;
        state.wire73 = state.wire37 ^ state.wire73;
        state.wire73 = state.wire45 | state.wire73;
        state.wire156 = state.wire172 & ~state.wire29;
        state.wire156 = state.wire172 ^ state.wire156;
        state.wire78 = state.wire156 & ~state.wire45;
        state.wire182 = state.wire182 & state.wire29;
        state.wire182 = state.wire98 ^ state.wire182;
        state.wire182 = state.wire37 & state.wire182;
        state.wire27 = state.wire29 | state.wire71;
        state.wire27 = state.wire7 ^ state.wire27;
        state.wire27 = state.wire45 & ~state.wire27;
        state.wire130 = state.wire29 & ~state.wire130;
        state.wire130 = state.wire137 ^ state.wire130;
        state.wire137 = state.wire101 & ~state.wire29;
        // (wire29 | wire37) ^ wire37 equals wire29 AND NOT wire37: wire29=1, wire37=0 gives 1, and
        // wire37=1 always gives 0.
        state.wire151 = state.wire29 | state.wire37;
        state.wire151 = state.wire37 ^ state.wire151;
        state.wire78 = state.wire151 ^ state.wire78;
        state.wire148 = state.wire151 ^ state.wire148;
        state.wire148 = state.wire53 & ~state.wire148;
        state.wire148 = state.wire78 ^ state.wire148;
        state.wire151 = state.wire151 & ~state.wire45;
        // wire78 holds wire29 OR wire7 only long enough for wire110, wire13 and itself to take
        // wire45 AND NOT it. After that wire78 is rebuilt around wire37 and wire53.
        state.wire78 = state.wire29 | state.wire7;
        state.wire110 = state.wire45 & ~state.wire78;
        state.wire110 = state.wire101 ^ state.wire110;
        state.wire110 = state.wire53 & state.wire110;
        state.wire13 = state.wire45 & ~state.wire78;
        state.wire13 = state.wire137 ^ state.wire13;
        state.wire110 = state.wire13 ^ state.wire110;
        state.wire78 = state.wire45 & ~state.wire78;
        state.wire78 = state.wire37 ^ state.wire78;
        state.wire78 = state.wire53 & ~state.wire78;
        state.wire68 = state.wire29 | state.wire68;
        state.wire68 = state.wire71 ^ state.wire68;
        state.wire127 = state.wire68 ^ state.wire127;
        state.wire78 = state.wire127 ^ state.wire78;
        state.wire127 = state.wire175 ^ state.wire29;
        state.wire151 = state.wire127 ^ state.wire151;
        state.wire184 = state.wire184 & ~state.wire29;
        state.wire184 = state.wire98 ^ state.wire184;
        state.wire184 = state.wire37 & ~state.wire184;
        state.wire98 = state.wire94 & ~state.wire29;
        state.wire98 = state.wire172 ^ state.wire98;
        state.wire102 = state.wire98 ^ state.wire102;
        state.wire102 = state.wire53 & state.wire102;
        state.wire73 = state.wire98 ^ state.wire73;
        state.wire94 = state.wire94 & ~state.wire29;
        state.wire94 = state.wire45 & ~state.wire94;
        state.wire94 = state.wire127 ^ state.wire94;
        state.wire111 = state.wire29 & state.wire111;
        state.wire111 = state.wire69 ^ state.wire111;
        state.wire69 = state.wire45 | state.wire29;
        state.wire102 = state.wire69 ^ state.wire102;
        state.wire57 = state.wire29 | state.wire57;
        state.wire57 = state.wire87 ^ state.wire57;
        state.wire57 = state.wire37 & state.wire57;
        state.wire57 = state.wire111 ^ state.wire57;
        state.wire87 = state.wire29 & state.wire87;
        state.wire87 = state.wire72 ^ state.wire87;
        state.wire87 = state.wire37 & ~state.wire87;
        state.wire87 = state.wire130 ^ state.wire87;
        state.wire130 = state.wire172 & ~state.wire29;
        state.wire130 = state.wire175 ^ state.wire130;
        state.wire130 = state.wire130 & ~state.wire45;
        state.wire130 = state.wire156 ^ state.wire130;
        state.wire130 = state.wire53 & ~state.wire130;
        state.wire147 = state.wire29 & state.wire147;
        state.wire147 = state.wire154 ^ state.wire147;
        state.wire184 = state.wire147 ^ state.wire184;
        state.wire104 = state.wire29 & ~state.wire104;
        state.wire104 = state.wire139 ^ state.wire104;
        state.wire182 = state.wire104 ^ state.wire182;
        state.wire104 = state.wire71 & ~state.wire29;
        state.wire104 = state.wire101 ^ state.wire104;
        state.wire104 = state.wire104 & ~state.wire45;
        state.wire104 = state.wire127 ^ state.wire104;
        state.wire130 = state.wire104 ^ state.wire130;
        state.wire175 = state.wire29 | state.wire175;
        state.wire175 = state.wire71 ^ state.wire175;
        state.wire27 = state.wire175 ^ state.wire27;
        state.wire27 = state.wire53 & ~state.wire27;
        state.wire27 = state.wire151 ^ state.wire27;
        // (wire7 & ~wire29) ^ wire7 equals wire7 AND wire29. It is then masked by NOT wire45,
        // XORed with wire29, gated by wire53 and added to wire73.
        state.wire151 = state.wire7 & ~state.wire29;
        state.wire151 = state.wire7 ^ state.wire151;
        state.wire151 = state.wire151 & ~state.wire45;
        state.wire151 = state.wire29 ^ state.wire151;
        state.wire151 = state.wire53 & state.wire151;
        state.wire151 = state.wire73 ^ state.wire151;
        // wire172 becomes wire94 ^ (wire53 & ~(wire172 & ~wire29 & wire45)), which uses the wire94
        // set just above before wire94 is reused.
        state.wire172 = state.wire172 & ~state.wire29;
        state.wire172 = state.wire172 & state.wire45;
        state.wire172 = state.wire53 & ~state.wire172;
        state.wire172 = state.wire94 ^ state.wire172;
        // wire94 is reused as wire108 AND wire93 AND NOT wire132, and it feeds both wire185 and
        // wire74 before their sum is folded into wire23.
        state.wire94 = state.wire93 & ~state.wire132;
        state.wire94 = state.wire108 & state.wire94;
        state.wire185 = state.wire94 ^ state.wire185;
        state.wire185 = state.wire187 | state.wire185;
        state.wire185 = state.wire99 ^ state.wire185;
        state.wire185 = state.wire185 & ~state.wire140;
        state.wire74 = state.wire94 ^ state.wire74;
        state.wire74 = state.wire187 | state.wire74;
        state.wire74 = state.wire85 ^ state.wire74;
        state.wire185 = state.wire74 ^ state.wire185;
        state.wire23 = state.wire185 ^ state.wire23;
        // The last step sets wire91 to wire33 AND NOT the wire154 XOR wire5 value stored in wire91
        // earlier in the round. Nothing in mix reads it afterwards, so only later readers of the
        // shared state see it.
        state.wire91 = state.wire33 & ~state.wire91;
        //@formatter:on
    }
}
