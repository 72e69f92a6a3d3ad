/*
 * Runs a fixed network of bitwise AND, OR, XOR and AND-NOT assignments over the integer registers
 * of a CipherState and updates them in place. Only bitwise operators appear, so each bit position
 * of every register is computed independently of its neighbours, and one call evaluates the
 * network once per bit position, side by side. Some registers serve as scratch and are overwritten
 * several times. Others take folds of the form x = y ^ x, which mix a new value into their prior
 * content. Results therefore depend on the registers' values before the call and on the strict
 * top-to-bottom order of the assignments.
 */
package unnamed;

/**
 * Final, package-private transform that holds nothing but a reference to a CipherState. Every call
 * to transform changes that object in place, so anything else holding the same CipherState sees
 * the new register values once the call returns.
 */
final class BitslicedProcessor implements BlockTransform {

    /**
     * Final, so every register access in transform goes through the one CipherState given at
     * construction, and the processor keeps no values of its own between calls. Two processors
     * built on the same CipherState read and write the same registers. Nothing here locks the
     * state, so callers that share it between threads must order their calls to transform
     * themselves.
     */
    private final CipherState state;

    /**
     * Only the reference is stored, so the state is shared with the caller rather than copied. A
     * null argument is accepted here, and the first register access in transform then throws
     * NullPointerException.
     */
    BitslicedProcessor(CipherState cipherState) {
        state = cipherState;
    }

    // Fixed boolean network over the shared state registers; the byte arrays are not read or written.
    @Override
    public final void transform(byte[] in, byte[] out) {
        // If the constructor received null, evaluating state throws NullPointerException on this
        // first statement, before any register has been assigned, so such a failed call changes
        // nothing. The in and out arrays are never dereferenced, so null arrays, or arrays of any
        // length, do not affect the result. r02, r03 and r05 are never assigned in this method, so
        // every read of them sees the caller's values.
        state.r01 = state.r02 & ~state.r03;
        // This is the first of many "x = y ^ x" steps that fold a new value into the register's
        // previous content. Those results depend on what the state held on entry, so calling
        // transform twice does not give the same registers as calling it once.
        state.r04 = state.r01 ^ state.r04;
        // r01 has already served the r04 fold and is reused here for r06 ^ (r05 | r03), with all
        // three at their entry values. No line assigns r01 again until it is combined with r72
        // well below, so it carries this value across the stages in between.
        state.r01 = state.r05 | state.r03;
        state.r01 = state.r06 ^ state.r01;
        // r07 = r03 ^ r02 feeds r08 and r09 at once, and r07 itself stays unchanged until it is
        // read again with r72 and r17 further down. r08 keeps r07 ^ r05 until its XOR with r72.
        // r09 keeps r07 & ~r05 until it meets r72 twice more, once for r13 and once for r89.
        state.r07 = state.r03 ^ state.r02;
        state.r08 = state.r07 ^ state.r05;
        state.r09 = state.r07 & ~state.r05;
        state.r10 = state.r03 & state.r02;
        // These two steps reduce to r10 & r05, because x ^ (x & ~y) keeps just the bits where x
        // and y are both 1. Per bit, with x = r10 and y = r05: x=1, y=1 gives 1 ^ 0 = 1; x=1, y=0
        // gives 1 ^ 1 = 0; x=0 gives 0 ^ 0 = 0.
        state.r11 = state.r10 & ~state.r05;
        state.r11 = state.r10 ^ state.r11;
        // r05 | r10 is formed here for r12 and again on the line after for r13, and nothing
        // changes r05 or r10 in between. Both registers start from the same OR and then diverge:
        // r12 is XORed with r06 now, while r13 waits to be combined with r72.
        state.r12 = state.r05 | state.r10;
        state.r12 = state.r06 ^ state.r12;
        state.r13 = state.r05 | state.r10;
        // r10 is r03 & r02 at this point, so r02 & ~r10 equals r02 & ~r03. Example: r02=1, r03=1
        // gives r10=1 and r14=0; r02=1, r03=0 gives r10=0 and r14=1. r14 is then reused inside r15
        // and, much later, in the r89 chain.
        state.r14 = state.r02 & ~state.r10;
        state.r15 = state.r05 | state.r14;
        state.r15 = state.r06 ^ state.r15;
        // r10 & ~r05, which here equals r03 & r02 & ~r05, is formed once for r16 and again for
        // r17. r16 XORs it with r03 and r17 with r02, and both results are held until the stage
        // built around r72.
        state.r16 = state.r10 & ~state.r05;
        state.r16 = state.r03 ^ state.r16;
        state.r17 = state.r10 & ~state.r05;
        state.r17 = state.r02 ^ state.r17;
        // r18 and r19 are rebuilt from their own entry values, masked by r53 at its entry value.
        // r53 keeps that value until its single fold far below, and reads after that fold see the
        // new value. The r21 & ~r19 step chooses which bits of r18 are flipped before the combined
        // value is folded into r22.
        state.r18 = state.r18 & ~state.r53;
        state.r18 = state.r23 ^ state.r18;
        state.r19 = state.r53 | state.r19;
        state.r19 = state.r20 ^ state.r19;
        state.r19 = state.r21 & ~state.r19;
        state.r19 = state.r18 ^ state.r19;
        state.r22 = state.r19 ^ state.r22;
        // r19 is free after the r22 fold and is reused for r52 ^ (r51 & r53). The next four lines
        // form a chain in which each register absorbs the one just updated, so r27 ends as its
        // entry value XOR the entry values of r26, r25 and r24 XOR this r19. Example with entry
        // bits r24=1, r25=0, r26=1, r27=0 and r19=1: r24 becomes 0, r25 stays 0, r26 stays 1 and
        // r27 becomes 1.
        state.r19 = state.r51 & state.r53;
        state.r19 = state.r52 ^ state.r19;
        state.r24 = state.r19 ^ state.r24;
        state.r25 = state.r24 ^ state.r25;
        state.r26 = state.r25 ^ state.r26;
        state.r27 = state.r26 ^ state.r27;
        // Once r27 is final for this stage, r24, r25 and r26 are free and are reused. r26 keeps
        // r28 & ~r27 and r25 keeps r27 | r28 untouched until the r139 stage reads them.
        state.r26 = state.r28 & ~state.r27;
        state.r25 = state.r27 | state.r28;
        // r28 ^ (r27 | r28) equals r27 & ~r28. Where r28 is 1 the OR is 1 and the XOR gives 0;
        // where r28 is 0 it leaves r27.
        state.r24 = state.r27 | state.r28;
        state.r24 = state.r28 ^ state.r24;
        // After these two masks r24 holds r29 & ~(r27 & ~r28) & ~r30. It stays untouched until it
        // is XORed with r25 in the r139 stage and then ORed with r140.
        state.r24 = state.r29 & ~state.r24;
        state.r24 = state.r24 & ~state.r30;
        // r31 takes r27 by OR here and an XOR with a later r33 value afterwards, before it flows
        // through r44 into the r54 fold. The OR has to come first because it uses r31's entry
        // value.
        state.r31 = state.r27 | state.r31;
        // r32 feeds two chained folds. r34 absorbs r33 ^ (r32 & ~r53), then r35 absorbs the new
        // r34, so r35 ends as its entry value XOR the entry value of r34 XOR that r32. r34 is then
        // free and becomes r35 & r36, using the folded r35.
        state.r32 = state.r32 & ~state.r53;
        state.r32 = state.r33 ^ state.r32;
        state.r34 = state.r32 ^ state.r34;
        state.r35 = state.r34 ^ state.r35;
        state.r34 = state.r35 & state.r36;
        // r37 ends as r35 ^ ((r37 ^ r34) | r38), which mixes its entry value with r35 & r36. It
        // waits there until r19 is combined with it on the way to the r57 fold.
        state.r37 = state.r34 ^ state.r37;
        state.r37 = state.r37 | state.r38;
        state.r37 = state.r35 ^ state.r37;
        // r29 & r34 XOR r34 keeps r34 & ~r29, the bits of r34 where r29 is 0. Example: r34=1,
        // r29=1 gives 1 ^ 1 = 0; r34=1, r29=0 gives 1 ^ 0 = 1. That value is folded into r39,
        // which then takes r27 by OR.
        state.r32 = state.r29 & state.r34;
        state.r32 = state.r34 ^ state.r32;
        state.r39 = state.r32 ^ state.r39;
        state.r39 = state.r27 | state.r39;
        // With r34 equal to r35 & r36, r36 & ~r34 simplifies to r36 & ~r35. The next two lines
        // store r29 & ~r32 into both r33 and r19. r19 is masked by r38 at once, while r33 keeps
        // its copy for the XOR with r47 further down.
        state.r32 = state.r36 & ~state.r34;
        state.r33 = state.r29 & ~state.r32;
        state.r19 = state.r29 & ~state.r32;
        state.r19 = state.r38 & ~state.r19;
        state.r18 = state.r32 ^ state.r29;
        // r20 ends as r29 & r36 & ~r35, the same bits as r29 & r32 with r32 from above. r23 then
        // keeps the r38 bits where r20 is 0.
        state.r20 = state.r36 & ~state.r35;
        state.r20 = state.r29 & state.r20;
        state.r23 = state.r38 & ~state.r20;
        // The folded r40 is read by the next three lines only, after which r40 becomes r29 & r35.
        // Those lines compute r40 ^ (r27 | r40 | r38), which equals (r27 | r38) & ~r40: a 1 in r40
        // forces the OR to 1, and the XOR then clears that bit.
        state.r40 = state.r35 ^ state.r40;
        state.r41 = state.r40 | state.r38;
        state.r41 = state.r27 | state.r41;
        state.r41 = state.r40 ^ state.r41;
        state.r41 = state.r42 | state.r41;
        state.r40 = state.r29 & state.r35;
        state.r43 = state.r40 & ~state.r38;
        // r44 = r35 & ~r36 is folded into r45, and r44 is then reused for r27 | (r38 & r45). r45
        // keeps the folded value and is read again when the third r33 value is formed.
        state.r44 = state.r35 & ~state.r36;
        state.r45 = state.r44 ^ state.r45;
        state.r44 = state.r38 & state.r45;
        state.r44 = state.r27 | state.r44;
        // r46 = r35 | r36 is folded into r47 and is read twice more, for r23 here and later for
        // r44. r19 and r39 take the folded r47 before r47 is recycled.
        state.r46 = state.r35 | state.r36;
        state.r47 = state.r46 ^ state.r47;
        state.r19 = state.r47 ^ state.r19;
        state.r39 = state.r19 ^ state.r39;
        state.r23 = state.r46 ^ state.r23;
        state.r23 = state.r23 & ~state.r27;
        // From here r47 is r35 ^ r36, and it is not assigned again in this method, so each later
        // read of r47 sees that XOR. r19 is likewise restarted, as r38 & ~r35.
        state.r19 = state.r38 & ~state.r35;
        state.r47 = state.r35 ^ state.r36;
        // r48 is built in eight dependent steps, each reading the previous r48, so they cannot be
        // reordered. The result is folded into r49, which serves later as a mask in several
        // AND-NOT and OR steps of the r51 stage.
        state.r48 = state.r29 & state.r47;
        state.r48 = state.r32 ^ state.r48;
        state.r48 = state.r38 & ~state.r48;
        state.r48 = state.r40 ^ state.r48;
        state.r48 = state.r48 & ~state.r27;
        state.r48 = state.r43 ^ state.r48;
        state.r48 = state.r42 | state.r48;
        state.r48 = state.r39 ^ state.r48;
        state.r49 = state.r48 ^ state.r49;
        // r50 absorbs r47 and then r38, so it ends as its entry value XOR r35 ^ r36 ^ r38. It
        // waits for the r44 chain that feeds r41.
        state.r50 = state.r47 ^ state.r50;
        state.r50 = state.r50 ^ state.r38;
        // r33 is built three times in a row for different consumers. First r18 ^ ((r47 ^ r33) &
        // ~r38) goes into r31, then r18 ^ (r38 & r47) goes into r23, and the third value feeds
        // r44. Each build overwrites r33, so each value must be consumed before the next one
        // starts.
        state.r33 = state.r47 ^ state.r33;
        state.r33 = state.r33 & ~state.r38;
        state.r33 = state.r18 ^ state.r33;
        state.r31 = state.r33 ^ state.r31;
        state.r33 = state.r38 & state.r47;
        state.r33 = state.r18 ^ state.r33;
        state.r23 = state.r33 ^ state.r23;
        // The third r33 is r45 ^ ((r34 ^ (r29 & r47)) | r38). It is XORed with the r27 | (r38 &
        // r45) held in r44, masked by r42, mixed with r31 and folded into r54, which later serves
        // as a mask in the r108 and r134 stages.
        state.r33 = state.r29 & state.r47;
        state.r33 = state.r34 ^ state.r33;
        state.r33 = state.r33 | state.r38;
        state.r33 = state.r45 ^ state.r33;
        state.r44 = state.r33 ^ state.r44;
        state.r44 = state.r44 & ~state.r42;
        state.r44 = state.r31 ^ state.r44;
        state.r54 = state.r44 ^ state.r54;
        // r44 is rebuilt from scratch along a separate path through r46, r20, r27 and r50, then
        // combined with r41 and folded into r55. The r54 fold above has already consumed the
        // earlier r44.
        state.r44 = state.r29 & ~state.r47;
        state.r44 = state.r46 ^ state.r44;
        state.r44 = state.r44 | state.r38;
        state.r44 = state.r20 ^ state.r44;
        state.r44 = state.r44 & ~state.r27;
        state.r44 = state.r50 ^ state.r44;
        state.r41 = state.r44 ^ state.r41;
        state.r55 = state.r41 ^ state.r55;
        // r56 absorbs r47, and r19 then passes through r56, r27, r37, r42 and r23 before it is
        // folded into r57. From here r57 holds the folded value, which the next line and many
        // later masks read.
        state.r56 = state.r47 ^ state.r56;
        state.r19 = state.r56 ^ state.r19;
        state.r19 = state.r27 | state.r19;
        state.r19 = state.r37 ^ state.r19;
        state.r19 = state.r19 | state.r42;
        state.r19 = state.r23 ^ state.r19;
        state.r57 = state.r19 ^ state.r57;
        // r19 now holds r58 | r57 and is not assigned again until the r136 stage combines it with
        // r59 on the way to the r104 fold.
        state.r19 = state.r58 | state.r57;
        // r59 is rebuilt from r60 and r61 at their entry values and folded into r62. The folded
        // r62 then acts as a shared mask for the next several rebuilds and for later ones of r93,
        // r95 and r115.
        state.r59 = state.r60 | state.r59;
        state.r59 = state.r61 ^ state.r59;
        state.r62 = state.r59 ^ state.r62;
        // With r62 as the shared mask, pairs of the form rX = r62 & ~rX followed by rX = rY ^ rX
        // replace rX: a bit where r62 is 0 becomes rY, and a bit where r62 is 1 becomes rY ^ ~rX.
        // Example: r62=1, rX=0, rY=1 gives 1 ^ 1 = 0. This first pair uses r63 & r62 instead, so a
        // bit where r62 is 1 keeps r63's bit before the XOR.
        state.r63 = state.r63 & state.r62;
        state.r63 = state.r64 ^ state.r63;
        state.r65 = state.r62 & ~state.r65;
        state.r65 = state.r66 ^ state.r65;
        state.r65 = state.r65 & ~state.r67;
        state.r68 = state.r62 & ~state.r68;
        state.r68 = state.r69 ^ state.r68;
        state.r70 = state.r62 & ~state.r70;
        state.r70 = state.r71 ^ state.r70;
        state.r70 = state.r67 | state.r70;
        state.r70 = state.r63 ^ state.r70;
        // r72 absorbs the r70 result. Reads of r72 after this line see the folded value until a
        // second fold with r116 far below, so every combination with r72 in the next stages has to
        // stay after this line.
        state.r72 = state.r70 ^ state.r72;
        // r06 still holds its entry value here. Its first assignment comes a few dozen lines down,
        // so this read has to stay before that assignment.
        state.r70 = state.r72 | state.r06;
        state.r70 = state.r73 ^ state.r70;
        state.r70 = state.r22 & ~state.r70;
        // r08, still r07 ^ r05 from the top, takes r72 here. It is held until it is XORed into r11
        // in the r22-masked chain below.
        state.r08 = state.r08 ^ state.r72;
        state.r73 = state.r72 & ~state.r74;
        state.r73 = state.r11 ^ state.r73;
        // r73 ^ (r73 & r22) leaves r73 & ~r22, and the step after keeps r75 only where that value
        // is 0. r63 holds the result until it is combined with r07 and folded into r88.
        state.r63 = state.r73 & state.r22;
        state.r63 = state.r73 ^ state.r63;
        state.r63 = state.r75 & ~state.r63;
        state.r13 = state.r72 | state.r13;
        state.r13 = state.r09 ^ state.r13;
        state.r13 = state.r22 & state.r13;
        // r12, which held r06 ^ (r05 | r10), drops the bits where r72 is 1, mixes in r76 at its
        // entry value and is masked by r22. Then r01 is combined with r72 and with r74 at its
        // entry value and XORed in. r76 keeps its entry value until it is reused in the r79 steps
        // below.
        state.r12 = state.r12 & ~state.r72;
        state.r12 = state.r76 ^ state.r12;
        state.r12 = state.r22 & ~state.r12;
        state.r01 = state.r72 & ~state.r01;
        state.r01 = state.r74 ^ state.r01;
        state.r12 = state.r01 ^ state.r12;
        state.r77 = state.r77 & ~state.r72;
        state.r77 = state.r05 ^ state.r77;
        state.r70 = state.r77 ^ state.r70;
        state.r70 = state.r75 & state.r70;
        // r10 still equals r03 & r02, and r11 is r10 & r05. After r11 & ~r72 and the XOR with r10,
        // r11 is r10 where r72 is 1 and r10 & ~r05 where r72 is 0. Example: r10=1, r05=1, r72=0
        // gives r11=1 first, then 1 ^ 1 = 0.
        state.r11 = state.r11 & ~state.r72;
        state.r11 = state.r10 ^ state.r11;
        state.r11 = state.r22 & ~state.r11;
        state.r11 = state.r08 ^ state.r11;
        state.r70 = state.r11 ^ state.r70;
        // r52 takes its only fold here. Its earlier read, in the r19 step near the top, saw the
        // entry value; every read from here on sees this value.
        state.r52 = state.r70 ^ state.r52;
        // r78 | r52 is computed three times, into r70, r11 and r77, and each copy is then consumed
        // along a different path. r01 becomes r78 ^ (r52 | r78), which is r52 & ~r78: where r78 is
        // 1 the XOR cancels to 0.
        state.r70 = state.r78 | state.r52;
        state.r11 = state.r78 | state.r52;
        state.r08 = state.r78 & ~state.r52;
        state.r77 = state.r78 | state.r52;
        state.r01 = state.r52 | state.r78;
        state.r01 = state.r78 ^ state.r01;
        // r06 is overwritten only now, after its entry value has been read by the r01, r12, r15
        // and r70 steps above. It then absorbs the r04 fold value.
        state.r06 = state.r72 | state.r06;
        state.r06 = state.r04 ^ state.r06;
        state.r15 = state.r72 | state.r15;
        state.r15 = state.r74 ^ state.r15;
        state.r13 = state.r15 ^ state.r13;
        state.r15 = state.r79 & ~state.r72;
        state.r74 = state.r74 & ~state.r72;
        state.r74 = state.r16 ^ state.r74;
        // r16 starts as r72 | r80 and is copied into r04 and r76 as r79 & r16. It then drops its
        // r80 bits and is left with r72 & ~r80. Example: r72=1, r80=1 gives 1 from the OR, and &
        // ~r80 clears it to 0.
        state.r16 = state.r72 | state.r80;
        state.r04 = state.r79 & state.r16;
        state.r76 = state.r79 & state.r16;
        state.r16 = state.r16 & ~state.r80;
        state.r04 = state.r16 ^ state.r04;
        state.r04 = state.r02 & ~state.r04;
        // r16, r73 and r71 are restarted from r79, r72 and r80. r76 is rebuilt as r71 ^ (r79 &
        // (r72 | r80)) with r71 = r80 & ~r72, and is then folded into r81, which r82 masks at its
        // entry value.
        state.r16 = state.r79 & ~state.r72;
        state.r73 = state.r79 & state.r72;
        state.r71 = state.r80 & ~state.r72;
        state.r76 = state.r71 ^ state.r76;
        state.r81 = state.r76 ^ state.r81;
        state.r81 = state.r82 & state.r81;
        state.r71 = state.r79 & state.r71;
        state.r71 = state.r80 ^ state.r71;
        state.r76 = state.r72 & state.r80;
        state.r73 = state.r76 ^ state.r73;
        state.r73 = state.r02 & ~state.r73;
        state.r73 = state.r71 ^ state.r73;
        // r69 is built from r83 at its entry value, since r83's first assignment comes a few lines
        // later. It is then XORed with the masked r81 from above.
        state.r69 = state.r79 & state.r76;
        state.r69 = state.r02 & ~state.r69;
        state.r69 = state.r83 ^ state.r69;
        state.r81 = state.r69 ^ state.r81;
        // r69 and r81 both come from the new r81 and r84, so r69 has to be formed before r81 is
        // overwritten by r84 & r81 on the next line.
        state.r69 = state.r81 | state.r84;
        state.r81 = state.r84 & state.r81;
        state.r83 = state.r79 & ~state.r76;
        state.r83 = state.r02 & ~state.r83;
        state.r66 = state.r79 & ~state.r76;
        state.r66 = state.r72 ^ state.r66;
        state.r85 = state.r66 ^ state.r85;
        state.r85 = state.r82 & ~state.r85;
        state.r16 = state.r76 ^ state.r16;
        state.r66 = state.r02 & state.r16;
        state.r66 = state.r71 ^ state.r66;
        state.r66 = state.r82 & ~state.r66;
        state.r16 = state.r02 & state.r16;
        state.r76 = state.r80 & ~state.r76;
        state.r15 = state.r76 ^ state.r15;
        state.r16 = state.r15 ^ state.r16;
        state.r16 = state.r82 & ~state.r16;
        state.r16 = state.r73 ^ state.r16;
        state.r76 = state.r79 & ~state.r76;
        state.r76 = state.r72 ^ state.r76;
        state.r04 = state.r76 ^ state.r04;
        state.r85 = state.r04 ^ state.r85;
        // r04 combines r85 | r84 with r16 and then takes the r62 mask register by XOR. The
        // resulting r04 is read as a mask in many steps of the r134 stage.
        state.r04 = state.r85 | state.r84;
        state.r04 = state.r16 ^ state.r04;
        state.r04 = state.r04 ^ state.r62;
        state.r77 = state.r04 & ~state.r77;
        state.r85 = state.r84 & state.r85;
        state.r85 = state.r16 ^ state.r85;
        // r53 takes its only fold here. Reads above saw the entry value, and from here reads,
        // starting with r01 & ~r53 on the next line, see the folded one.
        state.r53 = state.r85 ^ state.r53;
        state.r85 = state.r01 & ~state.r53;
        state.r83 = state.r76 ^ state.r83;
        state.r66 = state.r83 ^ state.r66;
        state.r81 = state.r66 ^ state.r81;
        // r86 absorbs r81 and r87 absorbs r69, both built from r66. r86 later gates several
        // r143-based values, and r87 gates the r149-masked values.
        state.r86 = state.r81 ^ state.r86;
        state.r69 = state.r66 ^ state.r69;
        state.r87 = state.r69 ^ state.r87;
        // r69 becomes r54 ^ (r87 & ~r54), which equals r54 | r87: where r54 is 1 the AND term is 0
        // and the XOR gives 1; where r54 is 0 the result is r87. r66 then takes r87 & r54.
        state.r69 = state.r87 & ~state.r54;
        state.r69 = state.r54 ^ state.r69;
        state.r66 = state.r87 & state.r54;
        state.r07 = state.r72 | state.r07;
        state.r07 = state.r17 ^ state.r07;
        state.r07 = state.r22 & ~state.r07;
        state.r07 = state.r74 ^ state.r07;
        state.r63 = state.r07 ^ state.r63;
        // r88 absorbs r63, which combined r07 with the masked r73. r88 is read again only in the
        // r143 stage.
        state.r88 = state.r63 ^ state.r88;
        state.r89 = state.r72 | state.r89;
        state.r89 = state.r09 ^ state.r89;
        state.r89 = state.r22 & ~state.r89;
        state.r89 = state.r14 ^ state.r89;
        state.r89 = state.r75 & ~state.r89;
        state.r89 = state.r13 ^ state.r89;
        state.r90 = state.r89 ^ state.r90;
        // With r89 = r90 & r91, r13 = r91 & ~r89 equals r91 & ~r90, the same value r63 receives a
        // few lines down. r81 = (r91 | r90) & ~r91 equals r90 & ~r91, matching r14.
        state.r89 = state.r90 & state.r91;
        state.r13 = state.r91 & ~state.r89;
        state.r14 = state.r90 & ~state.r91;
        state.r09 = state.r14 & ~state.r57;
        state.r63 = state.r91 & ~state.r90;
        state.r07 = state.r57 & state.r63;
        state.r74 = state.r90 ^ state.r91;
        state.r17 = state.r91 | state.r90;
        state.r81 = state.r17 & ~state.r91;
        // r10 is restarted from r72 and r109, and r109 still holds its entry value here because
        // its first assignment comes later. The chain through r22, r06, r75 and r12 ends in the
        // r92 fold.
        state.r10 = state.r72 | state.r10;
        state.r10 = state.r109 ^ state.r10;
        state.r10 = state.r10 & state.r22;
        state.r10 = state.r06 ^ state.r10;
        state.r10 = state.r10 & state.r75;
        state.r10 = state.r12 ^ state.r10;
        state.r92 = state.r10 ^ state.r92;
        // r93 and r95 are rebuilt through r62 like the pairs above, with r95 using r62 & r95
        // instead. r95 ^ r96 is then combined with the r65 kept from the r62 stage and folded into
        // r97, and the new r97 drives the next group of steps together with r75, r98 and r99.
        state.r93 = state.r62 & ~state.r93;
        state.r93 = state.r94 ^ state.r93;
        state.r93 = state.r67 | state.r93;
        state.r95 = state.r62 & state.r95;
        state.r95 = state.r96 ^ state.r95;
        state.r65 = state.r95 ^ state.r65;
        state.r97 = state.r65 ^ state.r97;
        // r65 = r97 ^ r98 passes through r99 and through r100 at its entry value into the r101
        // fold. After that r100 is free and is reused.
        state.r65 = state.r97 ^ state.r98;
        state.r95 = state.r65 & state.r99;
        state.r95 = state.r100 ^ state.r95;
        state.r101 = state.r95 ^ state.r101;
        // r95 = r97 & ~r75, so r75 | r95 equals r75 | r97, and r100 becomes (r75 | r97) & ~r98.
        // r96 goes from r95 & ~r98 to r95 ^ that, which leaves r95 & r98, and the r99 mask makes
        // it r97 & ~r75 & r98 & r99.
        state.r95 = state.r97 & ~state.r75;
        state.r100 = state.r75 | state.r95;
        state.r100 = state.r100 & ~state.r98;
        state.r96 = state.r95 & ~state.r98;
        state.r96 = state.r95 ^ state.r96;
        state.r96 = state.r96 & state.r99;
        state.r94 = state.r95 ^ state.r98;
        state.r94 = state.r99 & state.r94;
        state.r95 = state.r98 | state.r95;
        state.r10 = state.r97 ^ state.r75;
        state.r102 = state.r10 ^ state.r102;
        // r97 & ~r98 is formed twice. The first copy is folded into r103, whose bits are then
        // cleared where r104 is 1. The second starts the r12 chain, which XORs r10, masks by r99,
        // XORs r100 and ORs r104.
        state.r12 = state.r97 & ~state.r98;
        state.r103 = state.r12 ^ state.r103;
        state.r103 = state.r103 & ~state.r104;
        state.r12 = state.r97 & ~state.r98;
        state.r12 = state.r10 ^ state.r12;
        state.r12 = state.r12 & state.r99;
        state.r12 = state.r100 ^ state.r12;
        state.r12 = state.r104 | state.r12;
        // r100 is restarted as r97 | r75. The r99 bits where r100 is 0, XORed with the r97 ^ r98
        // in r65, are folded into r105. r100 then becomes r97 ^ (r98 | r97 | r75).
        state.r100 = state.r97 | state.r75;
        state.r06 = state.r99 & ~state.r100;
        state.r06 = state.r65 ^ state.r06;
        state.r105 = state.r06 ^ state.r105;
        state.r100 = state.r98 | state.r100;
        state.r100 = state.r97 ^ state.r100;
        // r06 = r75 & ~r97, so r75 & ~r06 equals r75 & r97. Example: r75=1, r97=1 gives r06=0 and
        // r65=1, while r75=1, r97=0 gives r06=1 and r65=0.
        state.r06 = state.r75 & ~state.r97;
        state.r65 = state.r75 & ~state.r06;
        state.r65 = state.r98 | state.r65;
        state.r65 = state.r06 ^ state.r65;
        state.r65 = state.r99 & state.r65;
        state.r65 = state.r10 ^ state.r65;
        state.r106 = state.r65 ^ state.r106;
        state.r107 = state.r06 ^ state.r107;
        state.r107 = state.r107 & ~state.r104;
        state.r107 = state.r96 ^ state.r107;
        state.r107 = state.r22 & ~state.r107;
        state.r107 = state.r105 ^ state.r107;
        state.r108 = state.r107 ^ state.r108;
        // r107 is reused as r108 & ~r92, which makes r105 = r108 & ~r107 equal to r108 & r92, the
        // same value r65 gets on the line after. r109 ends as r92 | r108, r83 as r92 & ~r108, r76
        // as r83 | r108 (again r92 | r108) and r16 as r92 ^ r108. r10 ANDs r65 with r54, and r73
        // ORs r16 with r54.
        state.r107 = state.r108 & ~state.r92;
        state.r105 = state.r108 & ~state.r107;
        state.r96 = state.r54 | state.r108;
        state.r65 = state.r108 & state.r92;
        state.r10 = state.r65 & state.r54;
        state.r109 = state.r92 | state.r108;
        state.r83 = state.r92 & ~state.r108;
        state.r76 = state.r83 | state.r108;
        state.r16 = state.r92 ^ state.r108;
        state.r73 = state.r54 | state.r16;
        state.r06 = state.r98 | state.r06;
        state.r94 = state.r06 ^ state.r94;
        state.r110 = state.r94 ^ state.r110;
        state.r110 = state.r22 & state.r110;
        state.r110 = state.r106 ^ state.r110;
        // r21 takes its only fold here. Its earlier read, the r21 & ~r19 step near the top, saw
        // the entry value, and the many reads in the r51 stage see this one.
        state.r21 = state.r110 ^ state.r21;
        // r110 = r97 & r75 feeds r95, and r111 and r112 are read at their entry values on the way
        // to the r113 fold. r110 is kept and is narrowed by ~r98 a few lines down.
        state.r110 = state.r97 & state.r75;
        state.r95 = state.r110 ^ state.r95;
        state.r95 = state.r99 | state.r95;
        state.r95 = state.r111 ^ state.r95;
        state.r112 = state.r95 ^ state.r112;
        state.r112 = state.r112 & state.r22;
        state.r112 = state.r101 ^ state.r112;
        state.r113 = state.r112 ^ state.r113;
        // r113 | r58 appears twice, in r112 and r95, and r58 & ~r113 appears twice, in r111 and
        // r94. After the next two lines r106 and r111 both hold r58 & ~r113 & ~r57. Each of these
        // copies is combined differently in the r136 stage.
        state.r112 = state.r113 | state.r58;
        state.r112 = state.r57 & ~state.r112;
        state.r101 = state.r113 | state.r57;
        state.r95 = state.r113 | state.r58;
        state.r111 = state.r58 & ~state.r113;
        state.r106 = state.r111 & ~state.r57;
        state.r111 = state.r111 & ~state.r57;
        state.r94 = state.r58 & ~state.r113;
        state.r110 = state.r110 & ~state.r98;
        state.r06 = state.r110 & state.r99;
        state.r06 = state.r102 ^ state.r06;
        state.r103 = state.r06 ^ state.r103;
        state.r103 = state.r22 & ~state.r103;
        state.r110 = state.r99 & ~state.r110;
        state.r110 = state.r100 ^ state.r110;
        state.r12 = state.r110 ^ state.r12;
        state.r103 = state.r12 ^ state.r103;
        state.r114 = state.r103 ^ state.r114;
        state.r103 = state.r114 & ~state.r54;
        state.r115 = state.r62 & ~state.r115;
        state.r115 = state.r116 ^ state.r115;
        state.r93 = state.r115 ^ state.r93;
        // r117 absorbs r93, which was built from the two r62-based rebuilds of r115 and r93. The
        // folded r117 then appears, mostly as ~r117, in many of the steps up to the r134 fold.
        state.r117 = state.r93 ^ state.r117;
        state.r93 = state.r38 & ~state.r117;
        state.r93 = state.r118 ^ state.r93;
        state.r93 = state.r93 & ~state.r119;
        state.r120 = state.r117 | state.r120;
        state.r120 = state.r121 ^ state.r120;
        state.r120 = state.r120 ^ state.r119;
        state.r115 = state.r122 & ~state.r117;
        state.r115 = state.r123 ^ state.r115;
        state.r116 = state.r117 | state.r121;
        state.r116 = state.r38 ^ state.r116;
        state.r125 = state.r116 ^ state.r125;
        state.r116 = state.r124 & ~state.r117;
        state.r116 = state.r122 ^ state.r116;
        state.r116 = state.r116 & state.r119;
        state.r12 = state.r117 | state.r124;
        state.r12 = state.r121 ^ state.r12;
        state.r12 = state.r119 | state.r12;
        state.r110 = state.r117 | state.r124;
        state.r100 = state.r123 ^ state.r117;
        state.r100 = state.r119 & ~state.r100;
        state.r100 = state.r110 ^ state.r100;
        state.r100 = state.r35 | state.r100;
        state.r110 = state.r38 & ~state.r117;
        state.r110 = state.r119 | state.r110;
        state.r06 = state.r118 & ~state.r117;
        state.r06 = state.r118 ^ state.r06;
        state.r126 = state.r06 ^ state.r126;
        state.r126 = state.r35 | state.r126;
        state.r93 = state.r06 ^ state.r93;
        state.r93 = state.r35 | state.r93;
        state.r116 = state.r06 ^ state.r116;
        state.r116 = state.r116 & ~state.r35;
        state.r116 = state.r117 ^ state.r116;
        state.r116 = state.r127 & ~state.r116;
        state.r128 = state.r06 ^ state.r128;
        state.r06 = state.r119 | state.r117;
        state.r100 = state.r06 ^ state.r100;
        state.r100 = state.r127 & ~state.r100;
        state.r06 = state.r123 & ~state.r117;
        state.r06 = state.r124 ^ state.r06;
        state.r06 = state.r06 & state.r119;
        state.r06 = state.r124 ^ state.r06;
        state.r06 = state.r35 | state.r06;
        // r117 | r121 is formed a second time, for r102. r121 still holds its entry value here
        // because its first assignment comes a few lines later.
        state.r102 = state.r117 | state.r121;
        state.r118 = state.r118 & ~state.r117;
        state.r118 = state.r122 ^ state.r118;
        state.r129 = state.r118 ^ state.r129;
        state.r129 = state.r129 & ~state.r35;
        state.r129 = state.r120 ^ state.r129;
        // r130 is read at its entry value, ANDed with ~r117 and combined with r38 and r119. Its
        // own first assignment waits until the r134 stage.
        state.r120 = state.r130 & ~state.r117;
        state.r120 = state.r38 ^ state.r120;
        state.r120 = state.r120 & state.r119;
        state.r120 = state.r102 ^ state.r120;
        state.r126 = state.r120 ^ state.r126;
        state.r123 = state.r123 & ~state.r117;
        state.r123 = state.r121 ^ state.r123;
        state.r121 = state.r119 & ~state.r123;
        state.r121 = state.r115 ^ state.r121;
        state.r06 = state.r121 ^ state.r06;
        state.r100 = state.r06 ^ state.r100;
        // r131, r132 and r134 take the three results of this stage as folds. r131 is read later as
        // a mask in the r152 steps, and r132 in the r143 steps.
        state.r131 = state.r100 ^ state.r131;
        state.r110 = state.r123 ^ state.r110;
        state.r93 = state.r110 ^ state.r93;
        state.r116 = state.r93 ^ state.r116;
        state.r132 = state.r116 ^ state.r132;
        state.r133 = state.r117 | state.r133;
        state.r133 = state.r130 ^ state.r133;
        state.r12 = state.r133 ^ state.r12;
        state.r12 = state.r12 & ~state.r35;
        state.r12 = state.r128 ^ state.r12;
        state.r12 = state.r127 & ~state.r12;
        state.r12 = state.r126 ^ state.r12;
        // r134 absorbs the r12 chain. The next stage reads r134 with r52, r78, r04, r108 and r54
        // in many combinations. r52, r04, r108 and r54 have all taken their folds above, and r78
        // is not assigned anywhere in this method.
        state.r134 = state.r12 ^ state.r134;
        // r70 still holds r78 | r52 from the triple OR and now takes r52 | r134 by XOR. r77 and
        // r12 then continue from it, masked by r108 and ORed with r78 and r04.
        state.r12 = state.r52 | state.r134;
        state.r70 = state.r12 ^ state.r70;
        state.r77 = state.r70 ^ state.r77;
        state.r77 = state.r108 & ~state.r77;
        state.r12 = state.r78 | state.r12;
        state.r12 = state.r04 | state.r12;
        state.r76 = state.r134 & state.r76;
        state.r76 = state.r108 ^ state.r76;
        state.r126 = state.r78 | state.r134;
        state.r128 = state.r134 & state.r83;
        state.r130 = state.r52 ^ state.r134;
        state.r116 = state.r04 | state.r130;
        state.r93 = state.r130 & ~state.r78;
        state.r93 = state.r52 ^ state.r93;
        state.r110 = state.r130 ^ state.r78;
        state.r123 = state.r130 & ~state.r78;
        state.r100 = state.r134 & state.r108;
        state.r100 = state.r54 | state.r100;
        state.r100 = state.r76 ^ state.r100;
        // r76 = r52 & ~r134 seeds several values: r06 = r76 & ~r78 & ~r04, the r12 update, and
        // r121 = r76 | r134, which equals r52 | r134. It is also reused for a new r76 that is
        // combined with r70 and r108.
        state.r76 = state.r52 & ~state.r134;
        state.r06 = state.r76 & ~state.r78;
        state.r06 = state.r06 & ~state.r04;
        state.r12 = state.r76 ^ state.r12;
        state.r12 = state.r108 & ~state.r12;
        state.r121 = state.r76 | state.r134;
        state.r115 = state.r121 ^ state.r78;
        state.r06 = state.r115 ^ state.r06;
        state.r76 = state.r76 & ~state.r04;
        state.r76 = state.r70 ^ state.r76;
        state.r76 = state.r108 & state.r76;
        state.r76 = state.r06 ^ state.r76;
        // r06 = r134 & r52 feeds r70 and r115. r115 becomes r06 ^ (r06 & ~r78), which is r06 &
        // r78, that is r134 & r52 & r78.
        state.r06 = state.r134 & state.r52;
        state.r70 = state.r06 & ~state.r04;
        state.r70 = state.r93 ^ state.r70;
        state.r70 = state.r108 & ~state.r70;
        state.r115 = state.r06 & ~state.r78;
        state.r115 = state.r06 ^ state.r115;
        state.r116 = state.r115 ^ state.r116;
        state.r116 = state.r108 & ~state.r116;
        state.r115 = state.r115 & ~state.r04;
        state.r115 = state.r126 ^ state.r115;
        state.r70 = state.r115 ^ state.r70;
        state.r06 = state.r04 | state.r06;
        state.r06 = state.r110 ^ state.r06;
        state.r12 = state.r06 ^ state.r12;
        state.r06 = state.r16 ^ state.r134;
        state.r110 = state.r134 & ~state.r83;
        state.r110 = state.r65 ^ state.r110;
        state.r115 = state.r134 & state.r65;
        state.r73 = state.r115 ^ state.r73;
        state.r115 = state.r134 & ~state.r78;
        state.r11 = state.r134 ^ state.r11;
        state.r126 = state.r04 & ~state.r11;
        state.r126 = state.r93 ^ state.r126;
        state.r116 = state.r126 ^ state.r116;
        state.r126 = state.r134 & ~state.r16;
        state.r126 = state.r16 ^ state.r126;
        state.r109 = state.r134 & ~state.r109;
        state.r109 = state.r83 ^ state.r109;
        // r93 = r134 & ~r52, so r134 & ~r93 equals r134 & r52. r120 takes that value and XORs it
        // into both r123 and r115. r120 is then reused for r93 ^ (r93 & ~r78), which is r93 & r78.
        state.r93 = state.r134 & ~state.r52;
        state.r120 = state.r134 & ~state.r93;
        state.r102 = state.r78 | state.r120;
        state.r102 = state.r130 ^ state.r102;
        state.r102 = state.r102 & ~state.r04;
        state.r102 = state.r11 ^ state.r102;
        state.r77 = state.r102 ^ state.r77;
        state.r123 = state.r120 ^ state.r123;
        state.r115 = state.r120 ^ state.r115;
        state.r120 = state.r93 & ~state.r78;
        state.r120 = state.r93 ^ state.r120;
        state.r102 = state.r108 & ~state.r120;
        state.r11 = state.r78 | state.r93;
        state.r11 = state.r93 ^ state.r11;
        state.r11 = state.r04 & ~state.r11;
        state.r11 = state.r130 ^ state.r11;
        state.r102 = state.r11 ^ state.r102;
        state.r11 = state.r04 | state.r93;
        state.r11 = state.r115 ^ state.r11;
        state.r11 = state.r108 & state.r11;
        state.r11 = state.r120 ^ state.r11;
        state.r93 = state.r78 | state.r93;
        state.r93 = state.r121 ^ state.r93;
        state.r93 = state.r04 | state.r93;
        state.r93 = state.r123 ^ state.r93;
        state.r93 = state.r93 ^ state.r108;
        // At this point r105 is r108 & r92 and r107 is r108 & ~r92, so the bits of r134 where r107
        // is 0, XORed with r105, mix both. r54 | r123 is taken twice, once into r121 with r109 and
        // once back into r123 with r107.
        state.r123 = state.r134 & ~state.r107;
        state.r123 = state.r105 ^ state.r123;
        state.r121 = state.r54 | state.r123;
        state.r121 = state.r109 ^ state.r121;
        state.r123 = state.r54 | state.r123;
        state.r123 = state.r107 ^ state.r123;
        // r134 & ~r108 is computed three times, for r109, r128 and r83, and each copy then takes a
        // different path.
        state.r109 = state.r134 & ~state.r108;
        state.r109 = state.r83 ^ state.r109;
        state.r109 = state.r54 | state.r109;
        state.r109 = state.r110 ^ state.r109;
        state.r105 = state.r134 & ~state.r105;
        state.r105 = state.r16 ^ state.r105;
        state.r105 = state.r54 | state.r105;
        state.r105 = state.r128 ^ state.r105;
        // r108 ^ (r134 & ~r108) equals r108 | r134. Where r108 is 1 the AND term is 0 and r108
        // passes; where r108 is 0 the result is r134.
        state.r128 = state.r134 & ~state.r108;
        state.r128 = state.r108 ^ state.r128;
        state.r16 = state.r128 & ~state.r54;
        state.r16 = state.r134 ^ state.r16;
        state.r128 = state.r54 | state.r128;
        state.r107 = state.r134 & state.r107;
        state.r107 = state.r108 ^ state.r107;
        state.r128 = state.r107 ^ state.r128;
        state.r110 = state.r54 | state.r107;
        state.r110 = state.r06 ^ state.r110;
        state.r83 = state.r134 & ~state.r108;
        state.r83 = state.r54 | state.r83;
        state.r83 = state.r126 ^ state.r83;
        // r65 still holds r108 & r92 from the r108 stage, so this AND gives r134 & r108 & r92. The
        // following XOR with r92, AND with r54 and XOR with r06 produce the value that later joins
        // r149 through r96.
        state.r65 = state.r134 & state.r65;
        state.r65 = state.r92 ^ state.r65;
        state.r65 = state.r54 & state.r65;
        state.r65 = state.r06 ^ state.r65;
        state.r135 = state.r133 ^ state.r135;
        state.r135 = state.r35 | state.r135;
        state.r135 = state.r125 ^ state.r135;
        state.r135 = state.r135 & state.r127;
        state.r135 = state.r129 ^ state.r135;
        state.r136 = state.r135 ^ state.r136;
        // r135 takes the r136 bits where r58 is 0, and r129 the r58 bits where r136 is 0. r125
        // becomes r129 ^ (r129 & ~r113), which is r129 & r113, and then drops its r57 bits. r133
        // and r129 end with the same value, r129 & ~r57, before each is combined differently.
        state.r135 = state.r136 & ~state.r58;
        state.r129 = state.r58 & ~state.r136;
        state.r125 = state.r129 & ~state.r113;
        state.r125 = state.r129 ^ state.r125;
        state.r125 = state.r125 & ~state.r57;
        state.r129 = state.r129 & ~state.r113;
        state.r129 = state.r135 ^ state.r129;
        state.r133 = state.r129 & ~state.r57;
        state.r129 = state.r129 & ~state.r57;
        // r06 = r136 ^ r58 and r120 = r136 & r58, so r58 & ~r120 is r58 & ~r136. Example: r58=1,
        // r136=1 gives r120=1 and r115=0. r115 is then mixed into r101, r130 and r95, whose
        // earlier values came from the r113 steps.
        state.r06 = state.r136 ^ state.r58;
        state.r126 = state.r06 & ~state.r113;
        state.r120 = state.r136 & state.r58;
        state.r115 = state.r58 & ~state.r120;
        state.r101 = state.r115 ^ state.r101;
        state.r130 = state.r113 | state.r115;
        state.r130 = state.r135 ^ state.r130;
        state.r130 = state.r130 ^ state.r57;
        state.r95 = state.r115 ^ state.r95;
        state.r118 = state.r95 & ~state.r57;
        state.r129 = state.r95 ^ state.r129;
        state.r94 = state.r120 ^ state.r94;
        state.r106 = state.r94 ^ state.r106;
        state.r122 = state.r120 & ~state.r113;
        state.r122 = state.r122 & ~state.r57;
        state.r122 = state.r115 ^ state.r122;
        state.r115 = state.r113 | state.r120;
        // r15 = r58 | r136, and r64 = r15 ^ (r113 | r15) reduces to r113 & ~r15 before it is XORed
        // with r57. The same r113 | r15 is formed three times: for r64, for r59 and for a final
        // r15 that feeds the last r59 update.
        state.r15 = state.r58 | state.r136;
        state.r71 = state.r15 & ~state.r113;
        state.r64 = state.r113 | state.r15;
        state.r64 = state.r15 ^ state.r64;
        state.r64 = state.r64 ^ state.r57;
        state.r59 = state.r113 | state.r15;
        state.r59 = state.r135 ^ state.r59;
        state.r19 = state.r59 ^ state.r19;
        state.r59 = state.r15 & ~state.r113;
        state.r59 = state.r120 ^ state.r59;
        state.r59 = state.r59 & ~state.r57;
        state.r135 = state.r15 & ~state.r58;
        state.r133 = state.r135 ^ state.r133;
        state.r126 = state.r135 ^ state.r126;
        state.r111 = state.r126 ^ state.r111;
        state.r126 = state.r57 & ~state.r126;
        state.r126 = state.r95 ^ state.r126;
        state.r95 = state.r113 | state.r135;
        state.r95 = state.r120 ^ state.r95;
        state.r118 = state.r95 ^ state.r118;
        state.r71 = state.r135 ^ state.r71;
        state.r71 = state.r57 | state.r71;
        state.r71 = state.r94 ^ state.r71;
        state.r15 = state.r113 | state.r15;
        state.r15 = state.r06 ^ state.r15;
        state.r59 = state.r15 ^ state.r59;
        // r62's shared-mask value is read here a last time, ANDed with r137, and replaced. Later
        // reads of r62 see it rebuilt from r139, r28 and r27.
        state.r62 = state.r137 & state.r62;
        state.r62 = state.r138 ^ state.r62;
        state.r67 = state.r62 | state.r67;
        state.r67 = state.r68 ^ state.r67;
        // r139 absorbs r67, which came from r68 and r62. The folded r139 is the main operand of
        // the next stage, combined with r27, r28, r29 and r30.
        state.r139 = state.r67 ^ state.r139;
        // r67 = r28 & r139, so r28 & ~r67 equals r28 & ~r139. That is ORed with r27 and masked by
        // r29 into r68.
        state.r67 = state.r28 & state.r139;
        state.r68 = state.r28 & ~state.r67;
        state.r68 = state.r27 | state.r68;
        state.r68 = state.r29 & state.r68;
        // r25 still holds r27 | r28, and r24 the masked value from the first stage. Both are
        // combined with the new r67 here, giving r24 = r140 | (r24 ^ (r29 & ~(r67 ^ r25))).
        state.r25 = state.r67 ^ state.r25;
        state.r25 = state.r29 & ~state.r25;
        state.r24 = state.r25 ^ state.r24;
        state.r24 = state.r140 | state.r24;
        // r25 becomes r67 ^ (r67 & ~r27), which is r67 & r27. r29 then splits it into r67 (bits
        // where r29 is 1) and r25 (bits where r29 is 0), and r67 has to be taken first because the
        // next line overwrites r25.
        state.r25 = state.r67 & ~state.r27;
        state.r25 = state.r67 ^ state.r25;
        state.r67 = state.r29 & state.r25;
        state.r25 = state.r29 & ~state.r25;
        // r62 is restarted as r139 ^ r28, and r138 and r137 both get r27 | r62. r137 then becomes
        // r62 ^ (r27 | r62), which is r27 & ~r62, while r138 keeps the OR for the later r145 step.
        state.r62 = state.r139 ^ state.r28;
        state.r138 = state.r27 | state.r62;
        state.r137 = state.r27 | state.r62;
        state.r137 = state.r62 ^ state.r137;
        state.r137 = state.r29 & ~state.r137;
        // r62 ^ (r62 & ~r27) leaves r62 & r27. That value is XORed into both r67 and r68, which
        // are then finished separately.
        state.r15 = state.r62 & ~state.r27;
        state.r15 = state.r62 ^ state.r15;
        state.r67 = state.r15 ^ state.r67;
        state.r68 = state.r15 ^ state.r68;
        state.r26 = state.r62 ^ state.r26;
        state.r137 = state.r26 ^ state.r137;
        state.r137 = state.r30 | state.r137;
        state.r137 = state.r68 ^ state.r137;
        state.r137 = state.r140 | state.r137;
        state.r68 = state.r29 & state.r26;
        state.r26 = state.r26 & ~state.r29;
        state.r62 = state.r27 | state.r62;
        state.r62 = state.r139 ^ state.r62;
        state.r15 = state.r139 & ~state.r28;
        state.r15 = state.r15 ^ state.r27;
        state.r26 = state.r15 ^ state.r26;
        state.r06 = state.r27 | state.r139;
        state.r06 = state.r29 & ~state.r06;
        state.r06 = state.r62 ^ state.r06;
        state.r06 = state.r06 & ~state.r30;
        // r62 is restarted as r139 | r28 and used once for r94. It is then reduced to r139 & ~r28
        // for the r68 update, which brings in r30, r67 and r140.
        state.r62 = state.r139 | state.r28;
        state.r94 = state.r29 & state.r62;
        state.r94 = state.r15 ^ state.r94;
        state.r06 = state.r94 ^ state.r06;
        state.r62 = state.r62 & ~state.r28;
        state.r68 = state.r62 ^ state.r68;
        state.r68 = state.r30 | state.r68;
        state.r68 = state.r67 ^ state.r68;
        state.r68 = state.r140 & state.r68;
        // r141 is rebuilt from r139 and from r142 at its entry value, then folded into r143. The
        // folded r143 masks values from the r136 stage in the lines that follow.
        state.r141 = state.r139 | state.r141;
        state.r141 = state.r142 ^ state.r141;
        state.r143 = state.r141 ^ state.r143;
        state.r141 = state.r132 | state.r143;
        state.r111 = state.r143 & ~state.r111;
        state.r111 = state.r129 ^ state.r111;
        state.r101 = state.r143 & state.r101;
        state.r101 = state.r125 ^ state.r101;
        state.r101 = state.r101 | state.r86;
        // r125 = r143 & ~r88, so r88 | r125 equals r88 | r143, the same value r133 receives a few
        // lines down.
        state.r125 = state.r143 & ~state.r88;
        state.r129 = state.r88 | state.r125;
        state.r112 = state.r143 & ~state.r112;
        state.r112 = state.r118 ^ state.r112;
        state.r115 = state.r143 & ~state.r115;
        state.r115 = state.r133 ^ state.r115;
        state.r115 = state.r86 | state.r115;
        state.r133 = state.r88 | state.r143;
        state.r122 = state.r143 & state.r122;
        state.r122 = state.r130 ^ state.r122;
        state.r101 = state.r122 ^ state.r101;
        // This is r38's only assignment. Every stage above read its entry value, and the reads
        // below, in the r94 and r144 steps after the r35 fold, see the folded value.
        state.r38 = state.r101 ^ state.r38;
        state.r59 = state.r143 & ~state.r59;
        state.r59 = state.r126 ^ state.r59;
        state.r115 = state.r59 ^ state.r115;
        state.r115 = state.r115 ^ state.r28;
        // r59 = r143 & r88 and r126 = r88 & ~r143, so r88 & ~r126 equals r88 & r143, and r122 ends
        // equal to r59. r101 keeps the r132 bits where r126 is 0.
        state.r59 = state.r143 & state.r88;
        state.r126 = state.r88 & ~state.r143;
        state.r101 = state.r132 & ~state.r126;
        state.r122 = state.r88 & ~state.r126;
        state.r19 = state.r143 & state.r19;
        state.r19 = state.r64 ^ state.r19;
        state.r19 = state.r86 | state.r19;
        state.r19 = state.r112 ^ state.r19;
        // r104 absorbs r19, which carried r58 | r57 through the r59 and r64 steps. r104 was read
        // at its entry value in the r97 stage, and the r97 split below reads the folded value.
        state.r104 = state.r19 ^ state.r104;
        state.r106 = state.r143 & state.r106;
        state.r106 = state.r71 ^ state.r106;
        state.r106 = state.r106 & ~state.r86;
        state.r106 = state.r111 ^ state.r106;
        // r80 absorbs r106. Reads before this saw its entry value, and the r127, r82, r72 and r79
        // steps below see the folded one.
        state.r80 = state.r106 ^ state.r80;
        state.r106 = state.r143 ^ state.r88;
        state.r144 = state.r139 | state.r144;
        state.r144 = state.r145 ^ state.r144;
        state.r146 = state.r144 ^ state.r146;
        state.r144 = state.r139 & ~state.r27;
        state.r144 = state.r28 ^ state.r144;
        state.r25 = state.r144 ^ state.r25;
        // r139 ^ (r27 | r139) equals r27 & ~r139. r145 then mixes it, through r29, with the r27 |
        // r62 held in r138, and ORs in r30.
        state.r144 = state.r27 | state.r139;
        state.r144 = state.r139 ^ state.r144;
        state.r145 = state.r29 & ~state.r144;
        state.r145 = state.r138 ^ state.r145;
        state.r145 = state.r30 | state.r145;
        state.r147 = state.r139 | state.r147;
        state.r147 = state.r148 ^ state.r147;
        // r149 absorbs r147 and then masks seven values from the r134 stage: r100, r73, r107, r83,
        // r128, r16 and r96. Each is then combined with r87 or with another of them, and r16 uses
        // r149 & ~r16 instead of an AND.
        state.r149 = state.r147 ^ state.r149;
        state.r100 = state.r149 & state.r100;
        state.r100 = state.r123 ^ state.r100;
        state.r100 = state.r87 & state.r100;
        state.r73 = state.r149 & state.r73;
        state.r73 = state.r105 ^ state.r73;
        state.r73 = state.r73 | state.r87;
        state.r107 = state.r149 & state.r107;
        state.r107 = state.r10 ^ state.r107;
        state.r107 = state.r87 | state.r107;
        state.r83 = state.r149 & state.r83;
        state.r83 = state.r121 ^ state.r83;
        state.r83 = state.r83 & ~state.r87;
        state.r128 = state.r149 & state.r128;
        state.r128 = state.r109 ^ state.r128;
        state.r107 = state.r128 ^ state.r107;
        // r36 takes its only fold here. It was read at its entry value in the first stage, and the
        // seven r35 and r36 combinations after the r35 fold see this value.
        state.r36 = state.r107 ^ state.r36;
        state.r16 = state.r149 & ~state.r16;
        state.r16 = state.r110 ^ state.r16;
        state.r73 = state.r16 ^ state.r73;
        // r127 absorbs r73. Then r80 ^ (r80 & ~r127) gives r80 & r127, and r110, r107 and r128
        // take r127 | r80, r80 ^ r127 and r80 & ~r127.
        state.r127 = state.r73 ^ state.r127;
        state.r73 = state.r80 & ~state.r127;
        state.r73 = state.r80 ^ state.r73;
        state.r110 = state.r127 | state.r80;
        state.r107 = state.r80 ^ state.r127;
        state.r128 = state.r80 & ~state.r127;
        state.r100 = state.r16 ^ state.r100;
        // This is r99's only assignment. The r97 stage read its entry value, and the reads that
        // follow, in r102 and in the last lines, see the folded value.
        state.r99 = state.r100 ^ state.r99;
        state.r96 = state.r149 & state.r96;
        state.r96 = state.r65 ^ state.r96;
        state.r83 = state.r96 ^ state.r83;
        // r82 takes its only fold. It masked the r79 steps at its entry value, and from here it
        // gates the r72 and r79 combinations with the folded value.
        state.r82 = state.r83 ^ state.r82;
        state.r83 = state.r80 | state.r82;
        state.r96 = state.r80 & ~state.r82;
        state.r150 = state.r150 & ~state.r139;
        state.r150 = state.r151 ^ state.r150;
        // r152 absorbs r150 and is then combined with r53 and r131. r151 = r53 ^ r152 is kept and
        // reused through the r51 stage.
        state.r152 = state.r150 ^ state.r152;
        state.r150 = state.r131 & state.r152;
        state.r151 = state.r53 ^ state.r152;
        state.r65 = state.r131 & state.r151;
        // r100 = r53 & ~r152, so r152 | r100 equals r152 | r53, the same value r109 gets. r121 =
        // r152 & ~r53, and r152 & ~r121 reduces to r152 & r53. Example: r53=1, r152=0 gives
        // r100=1, r16=r109=1, r121=0 and r10=0.
        state.r100 = state.r53 & ~state.r152;
        state.r16 = state.r152 | state.r100;
        state.r109 = state.r53 | state.r152;
        state.r121 = state.r152 & ~state.r53;
        state.r10 = state.r152 & ~state.r121;
        state.r105 = state.r21 & ~state.r121;
        state.r123 = state.r139 & ~state.r27;
        state.r147 = state.r123 & ~state.r29;
        state.r147 = state.r30 | state.r147;
        state.r147 = state.r26 ^ state.r147;
        state.r24 = state.r147 ^ state.r24;
        // r153 absorbs r24, which gathered the r139 stage results. r153 then masks r11, r76, r116
        // and r70 from the r134 stage.
        state.r153 = state.r24 ^ state.r153;
        state.r11 = state.r153 & ~state.r11;
        state.r11 = state.r102 ^ state.r11;
        // r97 takes its second fold here. r11 = r97 & ~r104 and r24 = r97 & r104 split it by the
        // folded r104, and r102 becomes r99 | r97 for the later AND with r22.
        state.r97 = state.r11 ^ state.r97;
        state.r11 = state.r97 & ~state.r104;
        state.r102 = state.r99 | state.r97;
        state.r24 = state.r97 & state.r104;
        state.r76 = state.r153 & ~state.r76;
        state.r76 = state.r77 ^ state.r76;
        state.r76 = state.r76 ^ state.r139;
        state.r77 = state.r76 & state.r115;
        state.r116 = state.r153 & ~state.r116;
        state.r116 = state.r93 ^ state.r116;
        // r72 takes its second fold, with r116. The r80 combinations below and the r79 stage read
        // this value.
        state.r72 = state.r116 ^ state.r72;
        state.r116 = state.r72 & ~state.r80;
        state.r93 = state.r80 | state.r72;
        state.r70 = state.r153 & state.r70;
        state.r70 = state.r12 ^ state.r70;
        // r117 takes its second fold, with r70. r70 and r12 then become r117 & ~r127 and r127 |
        // r117.
        state.r117 = state.r70 ^ state.r117;
        state.r70 = state.r117 & ~state.r127;
        state.r12 = state.r127 | state.r117;
        state.r123 = state.r29 & state.r123;
        state.r123 = state.r144 ^ state.r123;
        state.r123 = state.r30 | state.r123;
        state.r123 = state.r25 ^ state.r123;
        state.r68 = state.r123 ^ state.r68;
        // r51 takes its only fold here. Its one earlier read, in the r19 step near the top, saw
        // the entry value, and every read in the stage below sees this value.
        state.r51 = state.r68 ^ state.r51;
        state.r68 = state.r51 & ~state.r109;
        state.r68 = state.r131 & state.r68;
        state.r25 = state.r51 & ~state.r152;
        state.r25 = state.r131 | state.r25;
        // r109 is r53 | r152 at this point, so this XOR gives (r53 | r152) ^ r51. It is then
        // combined with the r131-masked r68.
        state.r109 = state.r109 ^ state.r51;
        state.r68 = state.r109 ^ state.r68;
        state.r144 = state.r51 & state.r53;
        state.r144 = state.r152 ^ state.r144;
        state.r144 = state.r131 & state.r144;
        state.r147 = state.r51 & ~state.r121;
        state.r147 = state.r100 ^ state.r147;
        state.r26 = state.r131 & state.r147;
        state.r26 = state.r10 ^ state.r26;
        state.r148 = state.r51 & state.r16;
        state.r148 = state.r53 ^ state.r148;
        state.r150 = state.r148 ^ state.r150;
        state.r150 = state.r21 & state.r150;
        // r148 = r78 | r51 and r138 = r52 | r148. The repeated OR then gives r51 ^ (r52 | r78 |
        // r51), which is (r52 | r78) & ~r51.
        state.r148 = state.r78 | state.r51;
        state.r138 = state.r52 | state.r148;
        state.r148 = state.r52 | state.r148;
        state.r148 = state.r51 ^ state.r148;
        state.r111 = state.r51 & ~state.r53;
        state.r111 = state.r151 ^ state.r111;
        state.r71 = state.r131 & state.r111;
        state.r111 = state.r111 & ~state.r131;
        state.r19 = state.r51 & ~state.r10;
        state.r19 = state.r152 ^ state.r19;
        state.r112 = state.r51 & state.r78;
        state.r64 = state.r112 & ~state.r53;
        state.r64 = state.r01 ^ state.r64;
        state.r64 = state.r64 & ~state.r49;
        state.r130 = state.r112 & ~state.r52;
        state.r118 = state.r112 ^ state.r52;
        state.r118 = state.r118 | state.r53;
        state.r118 = state.r112 ^ state.r118;
        state.r118 = state.r49 | state.r118;
        state.r142 = state.r51 & ~state.r121;
        state.r142 = state.r121 ^ state.r142;
        state.r142 = state.r142 & ~state.r131;
        state.r142 = state.r147 ^ state.r142;
        state.r105 = state.r142 ^ state.r105;
        // r142 = r78 ^ r51 is kept and read again in the r138, r67, r62 and r130 updates and in
        // the final r15.
        state.r142 = state.r78 ^ state.r51;
        state.r138 = state.r142 ^ state.r138;
        state.r147 = state.r53 & state.r138;
        state.r147 = state.r49 | state.r147;
        state.r138 = state.r53 & ~state.r138;
        state.r67 = state.r52 | state.r142;
        state.r62 = state.r67 | state.r53;
        state.r62 = state.r148 ^ state.r62;
        state.r118 = state.r62 ^ state.r118;
        state.r118 = state.r146 & state.r118;
        state.r67 = state.r67 & ~state.r53;
        state.r62 = state.r51 & ~state.r78;
        state.r85 = state.r62 ^ state.r85;
        state.r85 = state.r85 & ~state.r49;
        state.r148 = state.r62 ^ state.r52;
        state.r62 = state.r51 & ~state.r62;
        state.r62 = state.r52 | state.r62;
        state.r62 = state.r112 ^ state.r62;
        state.r62 = state.r53 & ~state.r62;
        state.r62 = state.r142 ^ state.r62;
        state.r94 = state.r51 & state.r121;
        state.r94 = state.r121 ^ state.r94;
        state.r94 = state.r131 & ~state.r94;
        state.r94 = state.r109 ^ state.r94;
        state.r150 = state.r94 ^ state.r150;
        state.r94 = state.r51 & ~state.r53;
        state.r94 = state.r152 ^ state.r94;
        state.r111 = state.r94 ^ state.r111;
        state.r111 = state.r21 & ~state.r111;
        state.r109 = state.r131 & ~state.r94;
        state.r109 = state.r19 ^ state.r109;
        state.r109 = state.r21 & state.r109;
        state.r19 = state.r51 & ~state.r151;
        state.r19 = state.r151 ^ state.r19;
        state.r65 = state.r19 ^ state.r65;
        state.r65 = state.r21 & ~state.r65;
        state.r65 = state.r26 ^ state.r65;
        state.r65 = state.r90 | state.r65;
        state.r19 = state.r131 & ~state.r19;
        state.r26 = state.r51 & ~state.r100;
        state.r26 = state.r151 ^ state.r26;
        state.r26 = state.r131 | state.r26;
        state.r26 = state.r94 ^ state.r26;
        state.r109 = state.r26 ^ state.r109;
        state.r65 = state.r109 ^ state.r65;
        // r22 takes its second fold here. Every r22 mask between its two folds saw the first
        // value, and the r102 AND on the next line sees this one.
        state.r22 = state.r65 ^ state.r22;
        state.r102 = state.r22 & state.r102;
        state.r65 = state.r51 & ~state.r53;
        state.r65 = state.r10 ^ state.r65;
        state.r10 = state.r131 & ~state.r65;
        state.r10 = state.r65 ^ state.r10;
        state.r65 = state.r51 & state.r152;
        state.r65 = state.r151 ^ state.r65;
        state.r151 = state.r131 & state.r65;
        state.r151 = state.r53 ^ state.r151;
        state.r151 = state.r21 & state.r151;
        state.r151 = state.r144 ^ state.r151;
        state.r151 = state.r90 | state.r151;
        state.r25 = state.r65 ^ state.r25;
        state.r111 = state.r25 ^ state.r111;
        state.r151 = state.r111 ^ state.r151;
        // r79 absorbs r151. Then r151 = r72 & ~r79, and r72 & ~r151 reduces to r72 & r79, which
        // r111 takes.
        state.r79 = state.r151 ^ state.r79;
        state.r151 = state.r72 & ~state.r79;
        state.r111 = state.r72 & ~state.r151;
        state.r93 = state.r151 ^ state.r93;
        state.r93 = state.r93 & ~state.r82;
        state.r93 = state.r79 ^ state.r93;
        state.r25 = state.r80 | state.r151;
        state.r25 = state.r72 ^ state.r25;
        state.r25 = state.r82 | state.r25;
        state.r65 = state.r80 | state.r151;
        state.r144 = state.r151 & ~state.r80;
        state.r109 = state.r79 & ~state.r72;
        state.r26 = state.r80 | state.r109;
        state.r94 = state.r80 | state.r109;
        state.r94 = state.r111 ^ state.r94;
        state.r111 = state.r72 | state.r109;
        state.r26 = state.r111 ^ state.r26;
        state.r26 = state.r82 | state.r26;
        state.r111 = state.r111 & ~state.r80;
        state.r111 = state.r79 ^ state.r111;
        state.r26 = state.r111 ^ state.r26;
        state.r109 = state.r109 & ~state.r80;
        state.r109 = state.r151 ^ state.r109;
        state.r96 = state.r109 ^ state.r96;
        state.r109 = state.r72 | state.r79;
        state.r116 = state.r109 ^ state.r116;
        state.r109 = state.r82 & ~state.r116;
        state.r109 = state.r79 ^ state.r109;
        state.r25 = state.r116 ^ state.r25;
        // r116 = r79 ^ r80, and r116 | r82 is formed twice. One copy is XORed with r144 into r151,
        // and the other with r94 into the new r116.
        state.r116 = state.r79 ^ state.r80;
        state.r151 = state.r116 | state.r82;
        state.r151 = state.r144 ^ state.r151;
        state.r116 = state.r116 | state.r82;
        state.r116 = state.r94 ^ state.r116;
        state.r94 = state.r79 ^ state.r72;
        state.r65 = state.r94 ^ state.r65;
        state.r83 = state.r65 ^ state.r83;
        state.r65 = state.r51 & state.r16;
        state.r19 = state.r65 ^ state.r19;
        state.r19 = state.r21 & state.r19;
        state.r19 = state.r68 ^ state.r19;
        state.r19 = state.r19 & ~state.r90;
        state.r19 = state.r105 ^ state.r19;
        // r35 takes its second fold. The next lines store r35 & ~r36 in both r19 and r105, and r35
        // & r36 in r68, r65 and r111. r144 becomes r38 & (r36 ^ r35).
        state.r35 = state.r19 ^ state.r35;
        state.r19 = state.r35 & ~state.r36;
        state.r105 = state.r35 & ~state.r36;
        state.r68 = state.r35 & state.r36;
        state.r65 = state.r35 & state.r36;
        state.r94 = state.r35 & state.r38;
        state.r144 = state.r36 ^ state.r35;
        state.r144 = state.r38 & state.r144;
        state.r111 = state.r35 & state.r36;
        // r16 still holds r152 | r53 here, so r51 & r16 is ANDed with both. The result then passes
        // through r100, r71, r21, r10, r90 and r150 into the r154 fold.
        state.r16 = state.r51 & state.r16;
        state.r16 = state.r100 ^ state.r16;
        state.r71 = state.r16 ^ state.r71;
        state.r71 = state.r21 & ~state.r71;
        state.r71 = state.r10 ^ state.r71;
        state.r71 = state.r71 & ~state.r90;
        state.r71 = state.r150 ^ state.r71;
        state.r154 = state.r71 ^ state.r154;
        // r71 = r78 & ~r51, so r71 | r51 equals r78 | r51, and r150 takes that value before it is
        // narrowed by ~r52 and ~r53.
        state.r71 = state.r78 & ~state.r51;
        state.r150 = state.r71 | state.r51;
        state.r10 = state.r150 & ~state.r52;
        state.r10 = state.r78 ^ state.r10;
        state.r67 = state.r10 ^ state.r67;
        state.r147 = state.r67 ^ state.r147;
        state.r118 = state.r147 ^ state.r118;
        // r118 takes r27 by XOR. r147 and r16 then both become r115 | r118, and r67 and r100 both
        // become r118 & ~r115.
        state.r118 = state.r118 ^ state.r27;
        state.r147 = state.r115 | state.r118;
        state.r67 = state.r118 & ~state.r115;
        state.r16 = state.r115 | state.r118;
        state.r100 = state.r118 & ~state.r115;
        state.r138 = state.r10 ^ state.r138;
        state.r150 = state.r150 & ~state.r52;
        state.r150 = state.r150 & ~state.r53;
        state.r150 = state.r130 ^ state.r150;
        state.r150 = state.r146 & ~state.r150;
        state.r08 = state.r71 ^ state.r08;
        state.r08 = state.r08 | state.r53;
        state.r08 = state.r52 ^ state.r08;
        state.r08 = state.r49 | state.r08;
        state.r130 = state.r52 | state.r71;
        state.r130 = state.r78 ^ state.r130;
        state.r121 = state.r53 & state.r130;
        state.r121 = state.r148 ^ state.r121;
        state.r121 = state.r121 & ~state.r49;
        state.r121 = state.r62 ^ state.r121;
        state.r130 = state.r130 & ~state.r53;
        state.r130 = state.r142 ^ state.r130;
        state.r08 = state.r130 ^ state.r08;
        // r71 ^ (r71 & ~r52) leaves r71 & r52, which is r78 & ~r51 & r52. It is masked by r53,
        // XORed with the r52 & ~r78 in r01, and joins r64.
        state.r130 = state.r71 & ~state.r52;
        state.r130 = state.r71 ^ state.r130;
        state.r130 = state.r53 & state.r130;
        state.r130 = state.r01 ^ state.r130;
        state.r64 = state.r130 ^ state.r64;
        state.r64 = state.r146 & ~state.r64;
        state.r64 = state.r121 ^ state.r64;
        // r98 takes its only fold here. The r97 stage read its entry value, and the final lines
        // combine the folded value with the folded r99.
        state.r98 = state.r64 ^ state.r98;
        // None of the values written from here to the end are read again in this method. They stay
        // in the state object for whatever reads it after transform returns.
        state.r64 = state.r98 & ~state.r99;
        state.r121 = state.r99 ^ state.r98;
        state.r130 = state.r98 & ~state.r99;
        // r01 and r62 both end as r98 & r99, and r64 and r130 both end as r98 & ~r99, so each pair
        // holds equal values when transform returns.
        state.r01 = state.r98 & state.r99;
        state.r62 = state.r98 & state.r99;
        // r71 still holds r78 & ~r51, so r15 ends as (r78 ^ r51) ^ (r52 | (r78 & ~r51)).
        state.r15 = state.r52 | state.r71;
        state.r15 = state.r142 ^ state.r15;
    }


}
