/*
 * A methodless holder of mutable long words that the BlockTransform implementations share as their
 * working state. No constructor sets the fields, so each starts at Java's default of 0 in a new
 * instance. Because the class and its fields are package-private, only code in package unnamed can
 * read or change them.
 */
package unnamed;

/**
 * The shared words that the bitsliced transforms read and rewrite in place. Each bit position of a
 * word is one lane.
 */
final class CipherState {
    /**
     * The names are only labels: nothing here ties a field to a position or role. Each word's
     * meaning lives in the transforms that use it, so renaming or removing one affects every
     * transform that refers to it.
     */
    long A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a, aA;
    long aB, aC, aD, aE, aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV;
    long aW, aX, aY, aZ, aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq;
    long ar, as, at, au, av, aw, ax, ay, az, b, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK;
    long bL, bM, bN, bO, bP, bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bf;
    long bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz, c;
    long cA, cB, cC, cD, cE, cF, cG, ca, cb, cc, cd, ce, cf, cg, ch, ci, cj, ck, cl, cm, cn;
    long co, cp, cq, cr, cs, ct, cu, cv, cw, cx, cy, cz, d, e, f, g, h, i, j, k, l, m, n, o;
    /**
     * The fields are grouped on lines only for layout; each name is a separate, independent long.
     */
    long p, q, r, r01, r02, r03, r04, r05, r06, r07, r08, r09, r10, r11, r12, r13, r14, r15;
    long r16, r17, r18, r19, r20, r21, r22, r23, r24, r25, r26, r27, r28, r29, r30, r31, r32;
    long r33, r34, r35, r36, r37, r38, r39, r40, r41, r42, r43, r44, r45, r46, r47, r48, r49;
    long r50, r51, r52, r53, r54, r55, r56, r57, r58, r59, r60, r61, r62, r63, r64, r65, r66;
    long r67, r68, r69, r70, r71, r72, r73, r74, r75, r76, r77, r78, r79, r80, r81, r82, r83;
    long r84, r85, r86, r87, r88, r89, r90, r91, r92, r93, r94, r95, r96, r97, r98, r99, r100;
    long r101, r102, r103, r104, r105, r106, r107, r108, r109, r110, r111, r112, r113, r114;
    long r115, r116, r117, r118, r119, r120, r121, r122, r123, r124, r125, r126, r127, r128;
    long r129, r130, r131, r132, r133, r134, r135, r136, r137, r138, r139, r140, r141, r142;
    long r143, r144, r145, r146, r147, r148, r149, r150, r151, r152, r153, r154, s, t, u, v;
    long w, wire0, wire1, wire2, wire3, wire4, wire5, wire6, wire7, wire8, wire10, wire11, wire12;
    long wire13, wire14, wire15, wire17, wire18, wire19, wire20, wire21, wire23, wire24, wire26;
    long wire27, wire28, wire29, wire30, wire31, wire33, wire34, wire35, wire36, wire37, wire38;
    long wire39, wire40, wire41, wire42, wire43, wire44, wire45, wire47, wire48, wire49, wire50;
    long wire51, wire52, wire53, wire55, wire56, wire57, wire58, wire60, wire63, wire64, wire65;
    long wire66, wire67, wire68, wire69, wire70, wire71, wire72, wire73, wire74, wire76, wire78;
    long wire81, wire82, wire83, wire84, wire85, wire86, wire87, wire88, wire89, wire90, wire91;
    long wire92, wire93, wire94, wire95, wire96, wire97, wire98, wire99, wire100, wire101, wire102;
    long wire104, wire105, wire108, wire109, wire110, wire111, wire112, wire113, wire114, wire115;
    long wire117, wire118, wire119, wire121, wire122, wire123, wire124, wire125, wire126, wire127;
    long wire128, wire130, wire131, wire132, wire133, wire134, wire135, wire136, wire137, wire138;
    long wire139, wire140, wire141, wire142, wire143, wire144, wire146, wire147, wire148, wire149;
    long wire150, wire151, wire153, wire154, wire155, wire156, wire157, wire158, wire160, wire161;
    long wire162, wire163, wire164, wire165, wire166, wire167, wire168, wire171, wire172, wire173;
    long wire174, wire175, wire176, wire177, wire178, wire179, wire180, wire181, wire182, wire183;
    long wire184, wire185, wire186, wire187, x, y, z;
}
