/*
 * Declares named int constants and nothing else; the private constructor keeps instances from
 * being made. Every value shares the upper half 0x7f08 and differs only in its low 16 bits. The
 * constants are declared in strictly ascending order of value, which is also the alphabetical
 * order of their names, so no two share a value. The low halves are not contiguous: some offsets
 * have no constant, and some names are missing from a run while the values stay consecutive, so
 * code cannot compute a value from a name or an index by arithmetic. Each field is a compile-time
 * constant, so Java copies its value into every class that reads it, and a change here reaches
 * those classes only after they are recompiled.
 */
package com.talvitia.sports.resources;

public final class R$drawable {
  /**
   * Private and empty, so no instance can be created from outside; with the class final, its
   * constants are reached only as static fields.
   */
  private R$drawable() { }

  /**
   * Lowest value in the class, with low half 0x000d, so offsets 0x0000 through 0x000c have no
   * constant here.
   */
  public static final int a6 = 0x7f08000d;

  public static final int a7 = 0x7f08000e;

  /**
   * a7 holds 0x7f08000e and this holds 0x7f080010, so offset 0x000f has no constant in this class.
   */
  public static final int a9 = 0x7f080010;

  /**
   * The low half jumps from 0x0010 to 0x0065, so the 84 offsets 0x0011 through 0x0064 have no
   * constant here.
   */
  public static final int af = 0x7f080065;

  public static final int ag = 0x7f080066;

  /**
   * Follows ag at 0x7f080066, so 0x7f080067 has no constant here.
   */
  public static final int ai = 0x7f080068;

  /**
   * After ai at 0x0068, the three offsets 0x0069 to 0x006b are skipped before this 0x006c.
   */
  public static final int an = 0x7f08006c;

  public static final int ao = 0x7f08006d;

  /**
   * ao is 0x006d and this is 0x006f, so 0x006e has no name here.
   */
  public static final int ar = 0x7f08006f;

  /**
   * Skips 0x0070, one past ar at 0x006f.
   */
  public static final int au = 0x7f080071;

  public static final int av = 0x7f080072;

  /**
   * av is 0x0072 and this is 0x0075, so the two offsets 0x0073 and 0x0074 have no constant.
   */
  public static final int aw = 0x7f080075;

  public static final int ax = 0x7f080076;

  public static final int ay = 0x7f080077;

  public static final int az = 0x7f080078;

  /**
   * After az at 0x0078 the next value is 0x008b, leaving the 18 offsets 0x0079 through 0x008a
   * without a constant.
   */
  public static final int bf = 0x7f08008b;

  /**
   * Nine offsets, 0x008c to 0x0094, lie between bf and this value.
   */
  public static final int bi = 0x7f080095;

  /**
   * From 0x0095 to 0x00ad the 23 offsets 0x0096 through 0x00ac have no constant.
   */
  public static final int bz = 0x7f0800ad;

  /**
   * Longer descriptive names sit among the short ones purely by alphabetical order, so this value
   * 0x00c8 follows bz at 0x00ad, skipping the 26 offsets 0x00ae through 0x00c7.
   */
  public static final int comm_titlebar_back_normal = 0x7f0800c8;

  /**
   * The low half rises from 0x00c8 to 0x0162, leaving 153 offsets (0x00c9 through 0x0161) without
   * a constant.
   */
  public static final int go = 0x7f080162;

  /**
   * Comes after go at 0x0162, with the 90 offsets 0x0163 through 0x01bc having no constant. It
   * sorts before the icon_ names because '_' (0x5f) orders below 'o' (0x6f).
   */
  public static final int ic_softkeybord2 = 0x7f0801bd;

  /**
   * Two offsets, 0x01be and 0x01bf, lie between this and the previous constant at 0x01bd.
   */
  public static final int icon_arrow_down = 0x7f0801c0;

  public static final int icon_arrow_up = 0x7f0801c1;

  /**
   * icon_shxia_1 to icon_shxia_3 take the consecutive values 0x7f0801c2 to 0x7f0801c4, directly
   * after icon_arrow_up at 0x7f0801c1.
   */
  public static final int icon_shxia_1 = 0x7f0801c2;

  public static final int icon_shxia_2 = 0x7f0801c3;

  public static final int icon_shxia_3 = 0x7f0801c4;

  /**
   * After icon_shxia_3 at 0x01c4 the next value is 0x0293, so the 206 offsets 0x01c5 through
   * 0x0292 have no constant here.
   */
  public static final int left_icon = 0x7f080293;

  /**
   * The low half jumps from 0x0293 to 0x042d, leaving 409 offsets (0x0294 through 0x042c) without
   * a constant.
   */
  public static final int r0 = 0x7f08042d;

  /**
   * Nine offsets, 0x042e through 0x0436, separate r0 from this value.
   */
  public static final int ra = 0x7f080437;

  /**
   * ra is 0x0437 and this is 0x043a, so 0x0438 and 0x0439 have no name.
   */
  public static final int re = 0x7f08043a;

  /**
   * Between re at 0x043a and this 0x0493 lie 88 offsets with no constant.
   */
  public static final int tj = 0x7f080493;

  /**
   * Begins the long run of three-character names made of z plus two characters from 0-9 then a-z.
   * Its value 0x0565 follows tj at 0x0493, so the 209 offsets 0x0494 through 0x0564 are skipped.
   */
  public static final int z00 = 0x7f080565;

  /**
   * From here each name in the run takes the next offset: z00 is 0x0565 and z01 is 0x0566.
   */
  public static final int z01 = 0x7f080566;

  public static final int z02 = 0x7f080567;

  public static final int z03 = 0x7f080568;

  public static final int z04 = 0x7f080569;

  public static final int z05 = 0x7f08056a;

  public static final int z06 = 0x7f08056b;

  public static final int z07 = 0x7f08056c;

  public static final int z08 = 0x7f08056d;

  public static final int z09 = 0x7f08056e;

  public static final int z0a = 0x7f08056f;

  public static final int z0b = 0x7f080570;

  public static final int z0c = 0x7f080571;

  public static final int z0d = 0x7f080572;

  public static final int z0e = 0x7f080573;

  public static final int z0f = 0x7f080574;

  public static final int z0g = 0x7f080575;

  public static final int z0h = 0x7f080576;

  public static final int z0i = 0x7f080577;

  public static final int z0j = 0x7f080578;

  public static final int z0k = 0x7f080579;

  public static final int z0l = 0x7f08057a;

  public static final int z0m = 0x7f08057b;

  public static final int z0n = 0x7f08057c;

  public static final int z0o = 0x7f08057d;

  public static final int z0p = 0x7f08057e;

  public static final int z0q = 0x7f08057f;

  public static final int z0r = 0x7f080580;

  public static final int z0s = 0x7f080581;

  public static final int z0t = 0x7f080582;

  public static final int z0u = 0x7f080583;

  public static final int z0v = 0x7f080584;

  public static final int z0w = 0x7f080585;

  public static final int z0x = 0x7f080586;

  public static final int z0y = 0x7f080587;

  public static final int z0z = 0x7f080588;

  /**
   * A full run z00 to z0z covers 0x0565 to 0x0588, which is 36 values for 36 names. This constant
   * takes 0x058a rather than 0x0589, so one offset is skipped at the turn from z0z to z10.
   */
  public static final int z10 = 0x7f08058a;

  public static final int z11 = 0x7f08058b;

  public static final int z12 = 0x7f08058c;

  public static final int z13 = 0x7f08058d;

  public static final int z14 = 0x7f08058e;

  public static final int z15 = 0x7f08058f;

  public static final int z16 = 0x7f080590;

  public static final int z17 = 0x7f080591;

  public static final int z18 = 0x7f080592;

  public static final int z19 = 0x7f080593;

  public static final int z1a = 0x7f080594;

  public static final int z1b = 0x7f080595;

  public static final int z1c = 0x7f080596;

  public static final int z1d = 0x7f080597;

  public static final int z1e = 0x7f080598;

  public static final int z1f = 0x7f080599;

  public static final int z1g = 0x7f08059a;

  public static final int z1h = 0x7f08059b;

  public static final int z1i = 0x7f08059c;

  public static final int z1j = 0x7f08059d;

  public static final int z1k = 0x7f08059e;

  public static final int z1l = 0x7f08059f;

  public static final int z1m = 0x7f0805a0;

  public static final int z1n = 0x7f0805a1;

  public static final int z1o = 0x7f0805a2;

  public static final int z1p = 0x7f0805a3;

  public static final int z1q = 0x7f0805a4;

  public static final int z1r = 0x7f0805a5;

  public static final int z1s = 0x7f0805a6;

  public static final int z1t = 0x7f0805a7;

  public static final int z1u = 0x7f0805a8;

  public static final int z1v = 0x7f0805a9;

  public static final int z1w = 0x7f0805aa;

  public static final int z1x = 0x7f0805ab;

  public static final int z1y = 0x7f0805ac;

  public static final int z1z = 0x7f0805ad;

  /**
   * z10 at 0x058a through z1z at 0x05ad is again 36 consecutive values. The same single skip
   * recurs here: 0x05ae has no constant and z20 takes 0x05af.
   */
  public static final int z20 = 0x7f0805af;

  public static final int z21 = 0x7f0805b0;

  public static final int z22 = 0x7f0805b1;

  public static final int z23 = 0x7f0805b2;

  public static final int z24 = 0x7f0805b3;

  public static final int z25 = 0x7f0805b4;

  public static final int z26 = 0x7f0805b5;

  public static final int z27 = 0x7f0805b6;

  public static final int z28 = 0x7f0805b7;

  public static final int z29 = 0x7f0805b8;

  public static final int z2a = 0x7f0805b9;

  public static final int z2b = 0x7f0805ba;

  public static final int z2c = 0x7f0805bb;

  public static final int z2d = 0x7f0805bc;

  public static final int z2e = 0x7f0805bd;

  public static final int z2f = 0x7f0805be;

  public static final int z2g = 0x7f0805bf;

  public static final int z2h = 0x7f0805c0;

  public static final int z2i = 0x7f0805c1;

  public static final int z2j = 0x7f0805c2;

  public static final int z2k = 0x7f0805c3;

  public static final int z2l = 0x7f0805c4;

  public static final int z2m = 0x7f0805c5;

  public static final int z2n = 0x7f0805c6;

  public static final int z2o = 0x7f0805c7;

  public static final int z2p = 0x7f0805c8;

  public static final int z2q = 0x7f0805c9;

  public static final int z2r = 0x7f0805ca;

  public static final int z2s = 0x7f0805cb;

  public static final int z2t = 0x7f0805cc;

  public static final int z2u = 0x7f0805cd;

  public static final int z2v = 0x7f0805ce;

  public static final int z2w = 0x7f0805cf;

  public static final int z2x = 0x7f0805d0;

  public static final int z2y = 0x7f0805d1;

  public static final int z2z = 0x7f0805d2;

  /**
   * z2z is 0x05d2 and this is 0x05d4, so 0x05d3 has no constant.
   */
  public static final int z30 = 0x7f0805d4;

  public static final int z31 = 0x7f0805d5;

  public static final int z32 = 0x7f0805d6;

  public static final int z33 = 0x7f0805d7;

  public static final int z34 = 0x7f0805d8;

  public static final int z35 = 0x7f0805d9;

  public static final int z36 = 0x7f0805da;

  public static final int z37 = 0x7f0805db;

  public static final int z38 = 0x7f0805dc;

  public static final int z39 = 0x7f0805dd;

  public static final int z3a = 0x7f0805de;

  public static final int z3b = 0x7f0805df;

  public static final int z3c = 0x7f0805e0;

  public static final int z3d = 0x7f0805e1;

  public static final int z3e = 0x7f0805e2;

  public static final int z3f = 0x7f0805e3;

  public static final int z3g = 0x7f0805e4;

  public static final int z3h = 0x7f0805e5;

  public static final int z3i = 0x7f0805e6;

  public static final int z3j = 0x7f0805e7;

  public static final int z3k = 0x7f0805e8;

  public static final int z3l = 0x7f0805e9;

  public static final int z3m = 0x7f0805ea;

  public static final int z3n = 0x7f0805eb;

  public static final int z3o = 0x7f0805ec;

  public static final int z3p = 0x7f0805ed;

  public static final int z3q = 0x7f0805ee;

  public static final int z3r = 0x7f0805ef;

  public static final int z3s = 0x7f0805f0;

  public static final int z3t = 0x7f0805f1;

  public static final int z3u = 0x7f0805f2;

  public static final int z3v = 0x7f0805f3;

  public static final int z3w = 0x7f0805f4;

  public static final int z3x = 0x7f0805f5;

  public static final int z3y = 0x7f0805f6;

  public static final int z3z = 0x7f0805f7;

  /**
   * Skips 0x05f8 between z3z at 0x05f7 and this 0x05f9.
   */
  public static final int z40 = 0x7f0805f9;

  public static final int z41 = 0x7f0805fa;

  public static final int z42 = 0x7f0805fb;

  public static final int z43 = 0x7f0805fc;

  public static final int z44 = 0x7f0805fd;

  public static final int z45 = 0x7f0805fe;

  public static final int z46 = 0x7f0805ff;

  public static final int z47 = 0x7f080600;

  public static final int z48 = 0x7f080601;

  public static final int z49 = 0x7f080602;

  public static final int z4a = 0x7f080603;

  public static final int z4b = 0x7f080604;

  public static final int z4c = 0x7f080605;

  public static final int z4d = 0x7f080606;

  public static final int z4e = 0x7f080607;

  public static final int z4f = 0x7f080608;

  public static final int z4g = 0x7f080609;

  public static final int z4h = 0x7f08060a;

  public static final int z4i = 0x7f08060b;

  public static final int z4j = 0x7f08060c;

  public static final int z4k = 0x7f08060d;

  public static final int z4l = 0x7f08060e;

  public static final int z4m = 0x7f08060f;

  public static final int z4n = 0x7f080610;

  public static final int z4o = 0x7f080611;

  public static final int z4p = 0x7f080612;

  public static final int z4q = 0x7f080613;

  public static final int z4r = 0x7f080614;

  public static final int z4s = 0x7f080615;

  public static final int z4t = 0x7f080616;

  public static final int z4u = 0x7f080617;

  public static final int z4v = 0x7f080618;

  public static final int z4w = 0x7f080619;

  public static final int z4x = 0x7f08061a;

  public static final int z4y = 0x7f08061b;

  /**
   * The z4 run ends at z4y (0x061b) with no z4z, and 0x061c has no constant, so this takes 0x061d.
   */
  public static final int z50 = 0x7f08061d;

  public static final int z51 = 0x7f08061e;

  public static final int z52 = 0x7f08061f;

  public static final int z53 = 0x7f080620;

  /**
   * There is no z54, yet this value 0x0621 directly follows z53 at 0x0620, so a missing name does
   * not always mean a skipped offset.
   */
  public static final int z55 = 0x7f080621;

  public static final int z56 = 0x7f080622;

  public static final int z57 = 0x7f080623;

  public static final int z58 = 0x7f080624;

  public static final int z59 = 0x7f080625;

  public static final int z5a = 0x7f080626;

  public static final int z5b = 0x7f080627;

  public static final int z5c = 0x7f080628;

  /**
   * No z5d is declared, and z5c at 0x0628 is followed directly by this 0x0629.
   */
  public static final int z5e = 0x7f080629;

  public static final int z5f = 0x7f08062a;

  public static final int z5g = 0x7f08062b;

  public static final int z5h = 0x7f08062c;

  public static final int z5i = 0x7f08062d;

  public static final int z5j = 0x7f08062e;

  public static final int z5k = 0x7f08062f;

  public static final int z5l = 0x7f080630;

  public static final int z5m = 0x7f080631;

  public static final int z5n = 0x7f080632;

  public static final int z5o = 0x7f080633;

  public static final int z5p = 0x7f080634;

  public static final int z5q = 0x7f080635;

  public static final int z5r = 0x7f080636;

  public static final int z5s = 0x7f080637;

  public static final int z5t = 0x7f080638;

  public static final int z5u = 0x7f080639;

  public static final int z5v = 0x7f08063a;

  public static final int z5w = 0x7f08063b;

  public static final int z5x = 0x7f08063c;

  public static final int z5y = 0x7f08063d;

  public static final int z5z = 0x7f08063e;

  /**
   * z5z is 0x063e and this is 0x0640, skipping 0x063f.
   */
  public static final int z60 = 0x7f080640;

  public static final int z61 = 0x7f080641;

  public static final int z62 = 0x7f080642;

  public static final int z63 = 0x7f080643;

  public static final int z64 = 0x7f080644;

  public static final int z65 = 0x7f080645;

  public static final int z66 = 0x7f080646;

  public static final int z67 = 0x7f080647;

  public static final int z68 = 0x7f080648;

  public static final int z69 = 0x7f080649;

  public static final int z6a = 0x7f08064a;

  public static final int z6b = 0x7f08064b;

  public static final int z6c = 0x7f08064c;

  public static final int z6d = 0x7f08064d;

  public static final int z6e = 0x7f08064e;

  public static final int z6f = 0x7f08064f;

  public static final int z6g = 0x7f080650;

  public static final int z6h = 0x7f080651;

  public static final int z6i = 0x7f080652;

  public static final int z6j = 0x7f080653;

  public static final int z6k = 0x7f080654;

  public static final int z6l = 0x7f080655;

  public static final int z6m = 0x7f080656;

  public static final int z6n = 0x7f080657;

  public static final int z6o = 0x7f080658;

  public static final int z6p = 0x7f080659;

  public static final int z6q = 0x7f08065a;

  public static final int z6r = 0x7f08065b;

  public static final int z6s = 0x7f08065c;

  public static final int z6t = 0x7f08065d;

  public static final int z6u = 0x7f08065e;

  public static final int z6v = 0x7f08065f;

  public static final int z6w = 0x7f080660;

  public static final int z6x = 0x7f080661;

  public static final int z6y = 0x7f080662;

  public static final int z6z = 0x7f080663;

  /**
   * Skips 0x0664: z6z holds 0x0663 and this holds 0x0665.
   */
  public static final int z70 = 0x7f080665;

  public static final int z71 = 0x7f080666;

  public static final int z72 = 0x7f080667;

  public static final int z73 = 0x7f080668;

  public static final int z74 = 0x7f080669;

  public static final int z75 = 0x7f08066a;

  public static final int z76 = 0x7f08066b;

  public static final int z77 = 0x7f08066c;

  public static final int z78 = 0x7f08066d;

  public static final int z79 = 0x7f08066e;

  public static final int z7a = 0x7f08066f;

  public static final int z7b = 0x7f080670;

  public static final int z7c = 0x7f080671;

  public static final int z7d = 0x7f080672;

  public static final int z7e = 0x7f080673;

  public static final int z7f = 0x7f080674;

  public static final int z7g = 0x7f080675;

  public static final int z7h = 0x7f080676;

  public static final int z7i = 0x7f080677;

  public static final int z7j = 0x7f080678;

  public static final int z7k = 0x7f080679;

  public static final int z7l = 0x7f08067a;

  public static final int z7m = 0x7f08067b;

  public static final int z7n = 0x7f08067c;

  public static final int z7o = 0x7f08067d;

  public static final int z7p = 0x7f08067e;

  public static final int z7q = 0x7f08067f;

  public static final int z7r = 0x7f080680;

  public static final int z7s = 0x7f080681;

  public static final int z7t = 0x7f080682;

  public static final int z7u = 0x7f080683;

  public static final int z7v = 0x7f080684;

  public static final int z7w = 0x7f080685;

  public static final int z7x = 0x7f080686;

  public static final int z7y = 0x7f080687;

  public static final int z7z = 0x7f080688;

  /**
   * Between z7z at 0x0688 and this 0x068a, offset 0x0689 has no constant.
   */
  public static final int z80 = 0x7f08068a;

  public static final int z81 = 0x7f08068b;

  public static final int z82 = 0x7f08068c;

  public static final int z83 = 0x7f08068d;

  public static final int z84 = 0x7f08068e;

  public static final int z85 = 0x7f08068f;

  public static final int z86 = 0x7f080690;

  public static final int z87 = 0x7f080691;

  public static final int z88 = 0x7f080692;

  public static final int z89 = 0x7f080693;

  public static final int z8a = 0x7f080694;

  public static final int z8b = 0x7f080695;

  public static final int z8c = 0x7f080696;

  public static final int z8d = 0x7f080697;

  public static final int z8e = 0x7f080698;

  public static final int z8f = 0x7f080699;

  public static final int z8g = 0x7f08069a;

  public static final int z8h = 0x7f08069b;

  public static final int z8i = 0x7f08069c;

  public static final int z8j = 0x7f08069d;

  public static final int z8k = 0x7f08069e;

  public static final int z8l = 0x7f08069f;

  public static final int z8m = 0x7f0806a0;

  public static final int z8n = 0x7f0806a1;

  public static final int z8o = 0x7f0806a2;

  public static final int z8p = 0x7f0806a3;

  public static final int z8q = 0x7f0806a4;

  public static final int z8r = 0x7f0806a5;

  public static final int z8s = 0x7f0806a6;

  public static final int z8t = 0x7f0806a7;

  public static final int z8u = 0x7f0806a8;

  public static final int z8v = 0x7f0806a9;

  public static final int z8w = 0x7f0806aa;

  public static final int z8x = 0x7f0806ab;

  public static final int z8y = 0x7f0806ac;

  public static final int z8z = 0x7f0806ad;

  /**
   * z8z is 0x06ad, 0x06ae is skipped, and this is 0x06af.
   */
  public static final int z90 = 0x7f0806af;

  public static final int z91 = 0x7f0806b0;

  public static final int z92 = 0x7f0806b1;

  public static final int z93 = 0x7f0806b2;

  public static final int z94 = 0x7f0806b3;

  public static final int z95 = 0x7f0806b4;

  public static final int z96 = 0x7f0806b5;

  public static final int z97 = 0x7f0806b6;

  public static final int z98 = 0x7f0806b7;

  public static final int z99 = 0x7f0806b8;

  public static final int z9a = 0x7f0806b9;

  public static final int z9b = 0x7f0806ba;

  public static final int z9c = 0x7f0806bb;

  public static final int z9d = 0x7f0806bc;

  public static final int z9e = 0x7f0806bd;

  public static final int z9f = 0x7f0806be;

  public static final int z9g = 0x7f0806bf;

  public static final int z9h = 0x7f0806c0;

  public static final int z9i = 0x7f0806c1;

  public static final int z9j = 0x7f0806c2;

  public static final int z9k = 0x7f0806c3;

  public static final int z9l = 0x7f0806c4;

  public static final int z9m = 0x7f0806c5;

  public static final int z9n = 0x7f0806c6;

  public static final int z9o = 0x7f0806c7;

  public static final int z9p = 0x7f0806c8;

  public static final int z9q = 0x7f0806c9;

  /**
   * z9r is absent, but the values stay consecutive: z9q is 0x06c9 and this is 0x06ca.
   */
  public static final int z9s = 0x7f0806ca;

  public static final int z9t = 0x7f0806cb;

  public static final int z9u = 0x7f0806cc;

  public static final int z9v = 0x7f0806cd;

  public static final int z9w = 0x7f0806ce;

  public static final int z9x = 0x7f0806cf;

  public static final int z9y = 0x7f0806d0;

  public static final int z9z = 0x7f0806d1;

  /**
   * The second character moves from digits to letters here, with za0 sorting directly after z9z.
   * The value skips one, from 0x06d1 to 0x06d3.
   */
  public static final int za0 = 0x7f0806d3;

  public static final int za1 = 0x7f0806d4;

  public static final int za2 = 0x7f0806d5;

  public static final int za3 = 0x7f0806d6;

  public static final int za4 = 0x7f0806d7;

  public static final int za5 = 0x7f0806d8;

  public static final int za6 = 0x7f0806d9;

  public static final int za7 = 0x7f0806da;

  public static final int za8 = 0x7f0806db;

  public static final int za9 = 0x7f0806dc;

  public static final int zaa = 0x7f0806dd;

  public static final int zab = 0x7f0806de;

  public static final int zac = 0x7f0806df;

  public static final int zad = 0x7f0806e0;

  public static final int zae = 0x7f0806e1;

  public static final int zaf = 0x7f0806e2;

  public static final int zag = 0x7f0806e3;

  public static final int zah = 0x7f0806e4;

  public static final int zai = 0x7f0806e5;

  public static final int zaj = 0x7f0806e6;

  public static final int zak = 0x7f0806e7;

  public static final int zal = 0x7f0806e8;

  public static final int zam = 0x7f0806e9;

  public static final int zan = 0x7f0806ea;

  public static final int zao = 0x7f0806eb;

  public static final int zap = 0x7f0806ec;

  public static final int zaq = 0x7f0806ed;

  public static final int zar = 0x7f0806ee;

  public static final int zas = 0x7f0806ef;

  public static final int zat = 0x7f0806f0;

  public static final int zau = 0x7f0806f1;

  public static final int zav = 0x7f0806f2;

  public static final int zaw = 0x7f0806f3;

  public static final int zax = 0x7f0806f4;

  public static final int zay = 0x7f0806f5;

  public static final int zaz = 0x7f0806f6;

  /**
   * zaz holds 0x06f6, so 0x06f7 has no constant and this takes 0x06f8.
   */
  public static final int zb0 = 0x7f0806f8;

  public static final int zb1 = 0x7f0806f9;

  public static final int zb2 = 0x7f0806fa;

  public static final int zb3 = 0x7f0806fb;

  public static final int zb4 = 0x7f0806fc;

  public static final int zb5 = 0x7f0806fd;

  public static final int zb6 = 0x7f0806fe;

  public static final int zb7 = 0x7f0806ff;

  public static final int zb8 = 0x7f080700;

  public static final int zb9 = 0x7f080701;

  public static final int zba = 0x7f080702;

  public static final int zbb = 0x7f080703;

  /**
   * zbc is absent and the values do not skip: zbb is 0x0703 and this is 0x0704.
   */
  public static final int zbd = 0x7f080704;

  public static final int zbe = 0x7f080705;

  public static final int zbf = 0x7f080706;

  public static final int zbg = 0x7f080707;

  public static final int zbh = 0x7f080708;

  public static final int zbi = 0x7f080709;

  public static final int zbj = 0x7f08070a;

  public static final int zbk = 0x7f08070b;

  public static final int zbl = 0x7f08070c;

  public static final int zbm = 0x7f08070d;

  public static final int zbn = 0x7f08070e;

  /**
   * No zbo is declared, and this 0x070f follows zbn at 0x070e directly.
   */
  public static final int zbp = 0x7f08070f;

  public static final int zbq = 0x7f080710;

  public static final int zbr = 0x7f080711;

  public static final int zbs = 0x7f080712;

  public static final int zbt = 0x7f080713;

  public static final int zbu = 0x7f080714;

  public static final int zbv = 0x7f080715;

  public static final int zbw = 0x7f080716;

  public static final int zbx = 0x7f080717;

  public static final int zby = 0x7f080718;

  public static final int zbz = 0x7f080719;

  /**
   * zbz is 0x0719 and this is 0x071b, so 0x071a has no constant.
   */
  public static final int zc0 = 0x7f08071b;

  public static final int zc1 = 0x7f08071c;

  public static final int zc2 = 0x7f08071d;

  public static final int zc3 = 0x7f08071e;

  public static final int zc4 = 0x7f08071f;

  public static final int zc5 = 0x7f080720;

  public static final int zc6 = 0x7f080721;

  public static final int zc7 = 0x7f080722;

  public static final int zc8 = 0x7f080723;

  public static final int zc9 = 0x7f080724;

  public static final int zca = 0x7f080725;

  public static final int zcb = 0x7f080726;

  public static final int zcc = 0x7f080727;

  public static final int zcd = 0x7f080728;

  public static final int zce = 0x7f080729;

  public static final int zcf = 0x7f08072a;

  public static final int zcg = 0x7f08072b;

  public static final int zch = 0x7f08072c;

  public static final int zci = 0x7f08072d;

  public static final int zcj = 0x7f08072e;

  public static final int zck = 0x7f08072f;

  public static final int zcl = 0x7f080730;

  public static final int zcm = 0x7f080731;

  public static final int zcn = 0x7f080732;

  public static final int zco = 0x7f080733;

  public static final int zcp = 0x7f080734;

  public static final int zcq = 0x7f080735;

  public static final int zcr = 0x7f080736;

  public static final int zcs = 0x7f080737;

  public static final int zct = 0x7f080738;

  public static final int zcu = 0x7f080739;

  public static final int zcv = 0x7f08073a;

  public static final int zcw = 0x7f08073b;

  public static final int zcx = 0x7f08073c;

  public static final int zcy = 0x7f08073d;

  public static final int zcz = 0x7f08073e;

  /**
   * Skips 0x073f between zcz at 0x073e and this 0x0740.
   */
  public static final int zd0 = 0x7f080740;

  public static final int zd1 = 0x7f080741;

  public static final int zd2 = 0x7f080742;

  public static final int zd3 = 0x7f080743;

  public static final int zd4 = 0x7f080744;

  public static final int zd5 = 0x7f080745;

  public static final int zd6 = 0x7f080746;

  public static final int zd7 = 0x7f080747;

  public static final int zd8 = 0x7f080748;

  public static final int zd9 = 0x7f080749;

  /**
   * zda is absent and the values stay consecutive: zd9 is 0x0749 and this is 0x074a.
   */
  public static final int zdb = 0x7f08074a;

  public static final int zdc = 0x7f08074b;

  public static final int zdd = 0x7f08074c;

  public static final int zde = 0x7f08074d;

  public static final int zdf = 0x7f08074e;

  public static final int zdg = 0x7f08074f;

  public static final int zdh = 0x7f080750;

  public static final int zdi = 0x7f080751;

  public static final int zdj = 0x7f080752;

  public static final int zdk = 0x7f080753;

  public static final int zdl = 0x7f080754;

  public static final int zdm = 0x7f080755;

  public static final int zdn = 0x7f080756;

  public static final int zdo = 0x7f080757;

  public static final int zdp = 0x7f080758;

  public static final int zdq = 0x7f080759;

  public static final int zdr = 0x7f08075a;

  public static final int zds = 0x7f08075b;

  public static final int zdt = 0x7f08075c;

  public static final int zdu = 0x7f08075d;

  public static final int zdv = 0x7f08075e;

  public static final int zdw = 0x7f08075f;

  public static final int zdx = 0x7f080760;

  public static final int zdy = 0x7f080761;

  public static final int zdz = 0x7f080762;

  /**
   * zdz holds 0x0762 and this holds 0x0764, so 0x0763 has no constant.
   */
  public static final int ze0 = 0x7f080764;

  public static final int ze1 = 0x7f080765;

  public static final int ze2 = 0x7f080766;

  public static final int ze3 = 0x7f080767;

  public static final int ze4 = 0x7f080768;

  public static final int ze5 = 0x7f080769;

  public static final int ze6 = 0x7f08076a;

  public static final int ze7 = 0x7f08076b;

  public static final int ze8 = 0x7f08076c;

  public static final int ze9 = 0x7f08076d;

  public static final int zea = 0x7f08076e;

  public static final int zeb = 0x7f08076f;

  public static final int zec = 0x7f080770;

  public static final int zed = 0x7f080771;

  public static final int zee = 0x7f080772;

  public static final int zef = 0x7f080773;

  public static final int zeg = 0x7f080774;

  public static final int zeh = 0x7f080775;

  public static final int zei = 0x7f080776;

  public static final int zej = 0x7f080777;

  public static final int zek = 0x7f080778;

  public static final int zel = 0x7f080779;

  public static final int zem = 0x7f08077a;

  public static final int zen = 0x7f08077b;

  public static final int zeo = 0x7f08077c;

  public static final int zep = 0x7f08077d;

  public static final int zeq = 0x7f08077e;

  public static final int zer = 0x7f08077f;

  public static final int zes = 0x7f080780;

  public static final int zet = 0x7f080781;

  public static final int zeu = 0x7f080782;

  public static final int zev = 0x7f080783;

  public static final int zew = 0x7f080784;

  public static final int zex = 0x7f080785;

  public static final int zey = 0x7f080786;

  public static final int zez = 0x7f080787;

  /**
   * Offset 0x0788 is skipped between zez at 0x0787 and this 0x0789.
   */
  public static final int zf0 = 0x7f080789;

  public static final int zf1 = 0x7f08078a;

  public static final int zf2 = 0x7f08078b;

  public static final int zf3 = 0x7f08078c;

  public static final int zf4 = 0x7f08078d;

  public static final int zf5 = 0x7f08078e;

  public static final int zf6 = 0x7f08078f;

  public static final int zf7 = 0x7f080790;

  public static final int zf8 = 0x7f080791;

  public static final int zf9 = 0x7f080792;

  public static final int zfa = 0x7f080793;

  public static final int zfb = 0x7f080794;

  public static final int zfc = 0x7f080795;

  public static final int zfd = 0x7f080796;

  public static final int zfe = 0x7f080797;

  public static final int zff = 0x7f080798;

  public static final int zfg = 0x7f080799;

  public static final int zfh = 0x7f08079a;

  public static final int zfi = 0x7f08079b;

  public static final int zfj = 0x7f08079c;

  public static final int zfk = 0x7f08079d;

  public static final int zfl = 0x7f08079e;

  public static final int zfm = 0x7f08079f;

  public static final int zfn = 0x7f0807a0;

  public static final int zfo = 0x7f0807a1;

  public static final int zfp = 0x7f0807a2;

  public static final int zfq = 0x7f0807a3;

  public static final int zfr = 0x7f0807a4;

  public static final int zfs = 0x7f0807a5;

  public static final int zft = 0x7f0807a6;

  public static final int zfu = 0x7f0807a7;

  public static final int zfv = 0x7f0807a8;

  public static final int zfw = 0x7f0807a9;

  public static final int zfx = 0x7f0807aa;

  public static final int zfy = 0x7f0807ab;

  public static final int zfz = 0x7f0807ac;

  /**
   * zfz is 0x07ac and this is 0x07ae, skipping 0x07ad.
   */
  public static final int zg0 = 0x7f0807ae;

  public static final int zg1 = 0x7f0807af;

  public static final int zg2 = 0x7f0807b0;

  public static final int zg3 = 0x7f0807b1;

  public static final int zg4 = 0x7f0807b2;

  public static final int zg5 = 0x7f0807b3;

  /**
   * Here a name gap and a value gap coincide: zg6 and zg7 are absent, and 0x07b4 and 0x07b5 have
   * no constant, so this follows zg5 at 0x07b3 with 0x07b6.
   */
  public static final int zg8 = 0x7f0807b6;

  /**
   * No zg9 is declared and 0x07b7 has no constant, so this is 0x07b8.
   */
  public static final int zga = 0x7f0807b8;

  public static final int zgb = 0x7f0807b9;

  public static final int zgc = 0x7f0807ba;

  public static final int zgd = 0x7f0807bb;

  public static final int zge = 0x7f0807bc;

  /**
   * zgf and zgg are absent, and 0x07bd and 0x07be are skipped after zge at 0x07bc.
   */
  public static final int zgh = 0x7f0807bf;

  /**
   * zgi is absent, and this value 0x07c1 skips 0x07c0.
   */
  public static final int zgj = 0x7f0807c1;

  public static final int zgk = 0x7f0807c2;

  public static final int zgl = 0x7f0807c3;

  public static final int zgm = 0x7f0807c4;

  /**
   * zgn and zgo are absent, and after zgm at 0x07c4 the two offsets 0x07c5 and 0x07c6 have no
   * constant.
   */
  public static final int zgp = 0x7f0807c7;

  public static final int zgq = 0x7f0807c8;

  public static final int zgr = 0x7f0807c9;

  public static final int zgs = 0x7f0807ca;

  public static final int zgt = 0x7f0807cb;

  /**
   * The zg run ends at zgt (0x07cb), and this value is 0x07d3, so the seven offsets 0x07cc through
   * 0x07d2 have no constant.
   */
  public static final int zh0 = 0x7f0807d3;

  public static final int zh1 = 0x7f0807d4;

  public static final int zh2 = 0x7f0807d5;

  public static final int zh3 = 0x7f0807d6;

  public static final int zh4 = 0x7f0807d7;

  public static final int zh5 = 0x7f0807d8;

  public static final int zh6 = 0x7f0807d9;

  public static final int zh7 = 0x7f0807da;

  public static final int zh8 = 0x7f0807db;

  public static final int zh9 = 0x7f0807dc;

  public static final int zha = 0x7f0807dd;

  public static final int zhb = 0x7f0807de;

  public static final int zhc = 0x7f0807df;

  public static final int zhd = 0x7f0807e0;

  public static final int zhe = 0x7f0807e1;

  public static final int zhf = 0x7f0807e2;

  public static final int zhg = 0x7f0807e3;

  public static final int zhh = 0x7f0807e4;

  /**
   * There is no zhi, yet this 0x07e5 directly follows zhh at 0x07e4.
   */
  public static final int zhj = 0x7f0807e5;

  public static final int zhk = 0x7f0807e6;

  public static final int zhl = 0x7f0807e7;

  public static final int zhm = 0x7f0807e8;

  public static final int zhn = 0x7f0807e9;

  public static final int zho = 0x7f0807ea;

  public static final int zhp = 0x7f0807eb;

  public static final int zhq = 0x7f0807ec;

  public static final int zhr = 0x7f0807ed;

  public static final int zhs = 0x7f0807ee;

  public static final int zht = 0x7f0807ef;

  public static final int zhu = 0x7f0807f0;

  public static final int zhv = 0x7f0807f1;

  public static final int zhw = 0x7f0807f2;

  public static final int zhx = 0x7f0807f3;

  public static final int zhy = 0x7f0807f4;

  public static final int zhz = 0x7f0807f5;

  /**
   * zhz is 0x07f5 and this is 0x07f7, skipping 0x07f6.
   */
  public static final int zi0 = 0x7f0807f7;

  public static final int zi1 = 0x7f0807f8;

  public static final int zi2 = 0x7f0807f9;

  public static final int zi3 = 0x7f0807fa;

  public static final int zi4 = 0x7f0807fb;

  public static final int zi5 = 0x7f0807fc;

  public static final int zi6 = 0x7f0807fd;

  public static final int zi7 = 0x7f0807fe;

  public static final int zi8 = 0x7f0807ff;

  public static final int zi9 = 0x7f080800;

  public static final int zia = 0x7f080801;

  public static final int zib = 0x7f080802;

  public static final int zic = 0x7f080803;

  public static final int zid = 0x7f080804;

  public static final int zie = 0x7f080805;

  public static final int zif = 0x7f080806;

  public static final int zig = 0x7f080807;

  public static final int zih = 0x7f080808;

  public static final int zii = 0x7f080809;

  public static final int zij = 0x7f08080a;

  public static final int zik = 0x7f08080b;

  public static final int zil = 0x7f08080c;

  public static final int zim = 0x7f08080d;

  public static final int zin = 0x7f08080e;

  public static final int zio = 0x7f08080f;

  public static final int zip = 0x7f080810;

  public static final int ziq = 0x7f080811;

  public static final int zir = 0x7f080812;

  public static final int zis = 0x7f080813;

  public static final int zit = 0x7f080814;

  public static final int ziu = 0x7f080815;

  public static final int ziv = 0x7f080816;

  public static final int ziw = 0x7f080817;

  public static final int zix = 0x7f080818;

  public static final int ziy = 0x7f080819;

  public static final int ziz = 0x7f08081a;

  /**
   * Offset 0x081b has no constant: ziz is 0x081a and this is 0x081c.
   */
  public static final int zj0 = 0x7f08081c;

  public static final int zj1 = 0x7f08081d;

  public static final int zj2 = 0x7f08081e;

  public static final int zj3 = 0x7f08081f;

  public static final int zj4 = 0x7f080820;

  public static final int zj5 = 0x7f080821;

  public static final int zj6 = 0x7f080822;

  public static final int zj7 = 0x7f080823;

  public static final int zj8 = 0x7f080824;

  public static final int zj9 = 0x7f080825;

  public static final int zja = 0x7f080826;

  public static final int zjb = 0x7f080827;

  public static final int zjc = 0x7f080828;

  public static final int zjd = 0x7f080829;

  public static final int zje = 0x7f08082a;

  public static final int zjf = 0x7f08082b;

  public static final int zjg = 0x7f08082c;

  public static final int zjh = 0x7f08082d;

  public static final int zji = 0x7f08082e;

  public static final int zjj = 0x7f08082f;

  public static final int zjk = 0x7f080830;

  public static final int zjl = 0x7f080831;

  public static final int zjm = 0x7f080832;

  public static final int zjn = 0x7f080833;

  public static final int zjo = 0x7f080834;

  public static final int zjp = 0x7f080835;

  public static final int zjq = 0x7f080836;

  public static final int zjr = 0x7f080837;

  public static final int zjs = 0x7f080838;

  public static final int zjt = 0x7f080839;

  public static final int zju = 0x7f08083a;

  public static final int zjv = 0x7f08083b;

  public static final int zjw = 0x7f08083c;

  public static final int zjx = 0x7f08083d;

  public static final int zjy = 0x7f08083e;

  public static final int zjz = 0x7f08083f;

  /**
   * Skips 0x0840 between zjz at 0x083f and this 0x0841.
   */
  public static final int zk0 = 0x7f080841;

  public static final int zk1 = 0x7f080842;

  public static final int zk2 = 0x7f080843;

  public static final int zk3 = 0x7f080844;

  public static final int zk4 = 0x7f080845;

  public static final int zk5 = 0x7f080846;

  public static final int zk6 = 0x7f080847;

  public static final int zk7 = 0x7f080848;

  public static final int zk8 = 0x7f080849;

  public static final int zk9 = 0x7f08084a;

  public static final int zka = 0x7f08084b;

  public static final int zkb = 0x7f08084c;

  public static final int zkc = 0x7f08084d;

  public static final int zkd = 0x7f08084e;

  public static final int zke = 0x7f08084f;

  public static final int zkf = 0x7f080850;

  public static final int zkg = 0x7f080851;

  public static final int zkh = 0x7f080852;

  public static final int zki = 0x7f080853;

  public static final int zkj = 0x7f080854;

  public static final int zkk = 0x7f080855;

  public static final int zkl = 0x7f080856;

  public static final int zkm = 0x7f080857;

  public static final int zkn = 0x7f080858;

  public static final int zko = 0x7f080859;

  public static final int zkp = 0x7f08085a;

  public static final int zkq = 0x7f08085b;

  public static final int zkr = 0x7f08085c;

  public static final int zks = 0x7f08085d;

  public static final int zkt = 0x7f08085e;

  public static final int zku = 0x7f08085f;

  public static final int zkv = 0x7f080860;

  public static final int zkw = 0x7f080861;

  public static final int zkx = 0x7f080862;

  public static final int zky = 0x7f080863;

  public static final int zkz = 0x7f080864;

  /**
   * zkz holds 0x0864 and this holds 0x0866, so 0x0865 has no constant.
   */
  public static final int zl0 = 0x7f080866;

  public static final int zl1 = 0x7f080867;

  public static final int zl2 = 0x7f080868;

  public static final int zl3 = 0x7f080869;

  public static final int zl4 = 0x7f08086a;

  public static final int zl5 = 0x7f08086b;

  public static final int zl6 = 0x7f08086c;

  public static final int zl7 = 0x7f08086d;

  public static final int zl8 = 0x7f08086e;

  public static final int zl9 = 0x7f08086f;

  public static final int zla = 0x7f080870;

  public static final int zlb = 0x7f080871;

  public static final int zlc = 0x7f080872;

  public static final int zld = 0x7f080873;

  public static final int zle = 0x7f080874;

  public static final int zlf = 0x7f080875;

  public static final int zlg = 0x7f080876;

  public static final int zlh = 0x7f080877;

  public static final int zli = 0x7f080878;

  public static final int zlj = 0x7f080879;

  public static final int zlk = 0x7f08087a;

  public static final int zll = 0x7f08087b;

  public static final int zlm = 0x7f08087c;

  public static final int zln = 0x7f08087d;

  public static final int zlo = 0x7f08087e;

  public static final int zlp = 0x7f08087f;

  public static final int zlq = 0x7f080880;

  public static final int zlr = 0x7f080881;

  public static final int zls = 0x7f080882;

  public static final int zlt = 0x7f080883;

  public static final int zlu = 0x7f080884;

  public static final int zlv = 0x7f080885;

  public static final int zlw = 0x7f080886;

  public static final int zlx = 0x7f080887;

  public static final int zly = 0x7f080888;

  public static final int zlz = 0x7f080889;

  /**
   * One offset, 0x088a, lies between zlz at 0x0889 and this.
   */
  public static final int zm0 = 0x7f08088b;

  public static final int zm1 = 0x7f08088c;

  public static final int zm2 = 0x7f08088d;

  public static final int zm3 = 0x7f08088e;

  public static final int zm4 = 0x7f08088f;

  public static final int zm5 = 0x7f080890;

  public static final int zm6 = 0x7f080891;

  public static final int zm7 = 0x7f080892;

  public static final int zm8 = 0x7f080893;

  public static final int zm9 = 0x7f080894;

  public static final int zma = 0x7f080895;

  public static final int zmb = 0x7f080896;

  public static final int zmc = 0x7f080897;

  public static final int zmd = 0x7f080898;

  public static final int zme = 0x7f080899;

  public static final int zmf = 0x7f08089a;

  public static final int zmg = 0x7f08089b;

  public static final int zmh = 0x7f08089c;

  public static final int zmi = 0x7f08089d;

  public static final int zmj = 0x7f08089e;

  public static final int zmk = 0x7f08089f;

  public static final int zml = 0x7f0808a0;

  public static final int zmm = 0x7f0808a1;

  public static final int zmn = 0x7f0808a2;

  public static final int zmo = 0x7f0808a3;

  public static final int zmp = 0x7f0808a4;

  public static final int zmq = 0x7f0808a5;

  public static final int zmr = 0x7f0808a6;

  public static final int zms = 0x7f0808a7;

  public static final int zmt = 0x7f0808a8;

  public static final int zmu = 0x7f0808a9;

  public static final int zmv = 0x7f0808aa;

  public static final int zmw = 0x7f0808ab;

  public static final int zmx = 0x7f0808ac;

  public static final int zmy = 0x7f0808ad;

  public static final int zmz = 0x7f0808ae;

  /**
   * zmz is 0x08ae, 0x08af is skipped, and this is 0x08b0.
   */
  public static final int zn0 = 0x7f0808b0;

  public static final int zn1 = 0x7f0808b1;

  public static final int zn2 = 0x7f0808b2;

  public static final int zn3 = 0x7f0808b3;

  public static final int zn4 = 0x7f0808b4;

  public static final int zn5 = 0x7f0808b5;

  public static final int zn6 = 0x7f0808b6;

  public static final int zn7 = 0x7f0808b7;

  public static final int zn8 = 0x7f0808b8;

  public static final int zn9 = 0x7f0808b9;

  public static final int zna = 0x7f0808ba;

  public static final int znb = 0x7f0808bb;

  public static final int znc = 0x7f0808bc;

  public static final int znd = 0x7f0808bd;

  public static final int zne = 0x7f0808be;

  /**
   * znf is absent, and the values stay consecutive: zne is 0x08be and this is 0x08bf.
   */
  public static final int zng = 0x7f0808bf;

  public static final int znh = 0x7f0808c0;

  /**
   * No zni is declared, and this 0x08c1 follows znh at 0x08c0 directly.
   */
  public static final int znj = 0x7f0808c1;

  public static final int znk = 0x7f0808c2;

  public static final int znl = 0x7f0808c3;

  public static final int znm = 0x7f0808c4;

  /**
   * znn is absent, and this is 0x08c5, right after znm at 0x08c4.
   */
  public static final int zno = 0x7f0808c5;

  public static final int znp = 0x7f0808c6;

  public static final int znq = 0x7f0808c7;

  public static final int znr = 0x7f0808c8;

  public static final int zns = 0x7f0808c9;

  public static final int znt = 0x7f0808ca;

  public static final int znu = 0x7f0808cb;

  public static final int znv = 0x7f0808cc;

  public static final int znw = 0x7f0808cd;

  public static final int znx = 0x7f0808ce;

  public static final int zny = 0x7f0808cf;

  public static final int znz = 0x7f0808d0;

  /**
   * znz is 0x08d0 and this is 0x08d2, so 0x08d1 has no constant.
   */
  public static final int zo0 = 0x7f0808d2;

  public static final int zo1 = 0x7f0808d3;

  public static final int zo2 = 0x7f0808d4;

  public static final int zo3 = 0x7f0808d5;

  public static final int zo4 = 0x7f0808d6;

  public static final int zo5 = 0x7f0808d7;

  public static final int zo6 = 0x7f0808d8;

  public static final int zo7 = 0x7f0808d9;

  public static final int zo8 = 0x7f0808da;

  public static final int zo9 = 0x7f0808db;

  public static final int zoa = 0x7f0808dc;

  public static final int zob = 0x7f0808dd;

  public static final int zoc = 0x7f0808de;

  public static final int zod = 0x7f0808df;

  public static final int zoe = 0x7f0808e0;

  public static final int zof = 0x7f0808e1;

  public static final int zog = 0x7f0808e2;

  public static final int zoh = 0x7f0808e3;

  public static final int zoi = 0x7f0808e4;

  public static final int zoj = 0x7f0808e5;

  public static final int zok = 0x7f0808e6;

  public static final int zol = 0x7f0808e7;

  public static final int zom = 0x7f0808e8;

  public static final int zon = 0x7f0808e9;

  public static final int zoo = 0x7f0808ea;

  public static final int zop = 0x7f0808eb;

  public static final int zoq = 0x7f0808ec;

  public static final int zor = 0x7f0808ed;

  public static final int zos = 0x7f0808ee;

  public static final int zot = 0x7f0808ef;

  public static final int zou = 0x7f0808f0;

  public static final int zov = 0x7f0808f1;

  public static final int zow = 0x7f0808f2;

  public static final int zox = 0x7f0808f3;

  public static final int zoy = 0x7f0808f4;

  public static final int zoz = 0x7f0808f5;

  /**
   * Skips 0x08f6 between zoz at 0x08f5 and this 0x08f7.
   */
  public static final int zp0 = 0x7f0808f7;

  public static final int zp1 = 0x7f0808f8;

  public static final int zp2 = 0x7f0808f9;

  public static final int zp3 = 0x7f0808fa;

  public static final int zp4 = 0x7f0808fb;

  public static final int zp5 = 0x7f0808fc;

  public static final int zp6 = 0x7f0808fd;

  public static final int zp7 = 0x7f0808fe;

  public static final int zp8 = 0x7f0808ff;

  public static final int zp9 = 0x7f080900;

  public static final int zpa = 0x7f080901;

  public static final int zpb = 0x7f080902;

  public static final int zpc = 0x7f080903;

  public static final int zpd = 0x7f080904;

  public static final int zpe = 0x7f080905;

  public static final int zpf = 0x7f080906;

  public static final int zpg = 0x7f080907;

  public static final int zph = 0x7f080908;

  public static final int zpi = 0x7f080909;

  public static final int zpj = 0x7f08090a;

  public static final int zpk = 0x7f08090b;

  public static final int zpl = 0x7f08090c;

  public static final int zpm = 0x7f08090d;

  public static final int zpn = 0x7f08090e;

  public static final int zpo = 0x7f08090f;

  public static final int zpp = 0x7f080910;

  public static final int zpq = 0x7f080911;

  public static final int zpr = 0x7f080912;

  public static final int zps = 0x7f080913;

  public static final int zpt = 0x7f080914;

  public static final int zpu = 0x7f080915;

  public static final int zpv = 0x7f080916;

  public static final int zpw = 0x7f080917;

  public static final int zpx = 0x7f080918;

  public static final int zpy = 0x7f080919;

  public static final int zpz = 0x7f08091a;

  /**
   * zpz holds 0x091a and this holds 0x091c, leaving 0x091b without a constant.
   */
  public static final int zq0 = 0x7f08091c;

  public static final int zq1 = 0x7f08091d;

  public static final int zq2 = 0x7f08091e;

  public static final int zq3 = 0x7f08091f;

  public static final int zq4 = 0x7f080920;

  public static final int zq5 = 0x7f080921;

  public static final int zq6 = 0x7f080922;

  public static final int zq7 = 0x7f080923;

  public static final int zq8 = 0x7f080924;

  public static final int zq9 = 0x7f080925;

  public static final int zqa = 0x7f080926;

  public static final int zqb = 0x7f080927;

  public static final int zqc = 0x7f080928;

  public static final int zqd = 0x7f080929;

  public static final int zqe = 0x7f08092a;

  public static final int zqf = 0x7f08092b;

  public static final int zqg = 0x7f08092c;

  public static final int zqh = 0x7f08092d;

  public static final int zqi = 0x7f08092e;

  public static final int zqj = 0x7f08092f;

  public static final int zqk = 0x7f080930;

  public static final int zql = 0x7f080931;

  public static final int zqm = 0x7f080932;

  public static final int zqn = 0x7f080933;

  public static final int zqo = 0x7f080934;

  public static final int zqp = 0x7f080935;

  public static final int zqq = 0x7f080936;

  public static final int zqr = 0x7f080937;

  public static final int zqs = 0x7f080938;

  public static final int zqt = 0x7f080939;

  public static final int zqu = 0x7f08093a;

  public static final int zqv = 0x7f08093b;

  public static final int zqw = 0x7f08093c;

  public static final int zqx = 0x7f08093d;

  public static final int zqy = 0x7f08093e;

  public static final int zqz = 0x7f08093f;

  /**
   * Offset 0x0940 is skipped after zqz at 0x093f.
   */
  public static final int zr0 = 0x7f080941;

  public static final int zr1 = 0x7f080942;

  public static final int zr2 = 0x7f080943;

  public static final int zr3 = 0x7f080944;

  public static final int zr4 = 0x7f080945;

  public static final int zr5 = 0x7f080946;

  public static final int zr6 = 0x7f080947;

  public static final int zr7 = 0x7f080948;

  public static final int zr8 = 0x7f080949;

  public static final int zr9 = 0x7f08094a;

  public static final int zra = 0x7f08094b;

  public static final int zrb = 0x7f08094c;

  public static final int zrc = 0x7f08094d;

  public static final int zrd = 0x7f08094e;

  public static final int zre = 0x7f08094f;

  public static final int zrf = 0x7f080950;

  public static final int zrg = 0x7f080951;

  public static final int zrh = 0x7f080952;

  public static final int zri = 0x7f080953;

  public static final int zrj = 0x7f080954;

  public static final int zrk = 0x7f080955;

  public static final int zrl = 0x7f080956;

  public static final int zrm = 0x7f080957;

  public static final int zrn = 0x7f080958;

  public static final int zro = 0x7f080959;

  public static final int zrp = 0x7f08095a;

  public static final int zrq = 0x7f08095b;

  public static final int zrr = 0x7f08095c;

  public static final int zrs = 0x7f08095d;

  public static final int zrt = 0x7f08095e;

  public static final int zru = 0x7f08095f;

  public static final int zrv = 0x7f080960;

  public static final int zrw = 0x7f080961;

  public static final int zrx = 0x7f080962;

  public static final int zry = 0x7f080963;

  public static final int zrz = 0x7f080964;

  /**
   * zrz is 0x0964 and this is 0x0966, skipping 0x0965.
   */
  public static final int zs0 = 0x7f080966;

  public static final int zs1 = 0x7f080967;

  public static final int zs2 = 0x7f080968;

  public static final int zs3 = 0x7f080969;

  public static final int zs4 = 0x7f08096a;

  public static final int zs5 = 0x7f08096b;

  public static final int zs6 = 0x7f08096c;

  public static final int zs7 = 0x7f08096d;

  public static final int zs8 = 0x7f08096e;

  public static final int zs9 = 0x7f08096f;

  public static final int zsa = 0x7f080970;

  public static final int zsb = 0x7f080971;

  public static final int zsc = 0x7f080972;

  public static final int zsd = 0x7f080973;

  public static final int zse = 0x7f080974;

  public static final int zsf = 0x7f080975;

  public static final int zsg = 0x7f080976;

  public static final int zsh = 0x7f080977;

  public static final int zsi = 0x7f080978;

  public static final int zsj = 0x7f080979;

  public static final int zsk = 0x7f08097a;

  public static final int zsl = 0x7f08097b;

  public static final int zsm = 0x7f08097c;

  public static final int zsn = 0x7f08097d;

  public static final int zso = 0x7f08097e;

  public static final int zsp = 0x7f08097f;

  public static final int zsq = 0x7f080980;

  public static final int zsr = 0x7f080981;

  public static final int zss = 0x7f080982;

  public static final int zst = 0x7f080983;

  public static final int zsu = 0x7f080984;

  public static final int zsv = 0x7f080985;

  public static final int zsw = 0x7f080986;

  public static final int zsx = 0x7f080987;

  public static final int zsy = 0x7f080988;

  public static final int zsz = 0x7f080989;

  /**
   * One offset, 0x098a, has no constant between zsz at 0x0989 and this.
   */
  public static final int zt0 = 0x7f08098b;

  public static final int zt1 = 0x7f08098c;

  public static final int zt2 = 0x7f08098d;

  public static final int zt3 = 0x7f08098e;

  public static final int zt4 = 0x7f08098f;

  public static final int zt5 = 0x7f080990;

  public static final int zt6 = 0x7f080991;

  public static final int zt7 = 0x7f080992;

  public static final int zt8 = 0x7f080993;

  public static final int zt9 = 0x7f080994;

  public static final int zta = 0x7f080995;

  public static final int ztb = 0x7f080996;

  public static final int ztc = 0x7f080997;

  public static final int ztd = 0x7f080998;

  public static final int zte = 0x7f080999;

  public static final int ztf = 0x7f08099a;

  public static final int ztg = 0x7f08099b;

  public static final int zth = 0x7f08099c;

  public static final int zti = 0x7f08099d;

  public static final int ztj = 0x7f08099e;

  public static final int ztk = 0x7f08099f;

  public static final int ztl = 0x7f0809a0;

  public static final int ztm = 0x7f0809a1;

  public static final int ztn = 0x7f0809a2;

  public static final int zto = 0x7f0809a3;

  public static final int ztp = 0x7f0809a4;

  public static final int ztq = 0x7f0809a5;

  public static final int ztr = 0x7f0809a6;

  public static final int zts = 0x7f0809a7;

  public static final int ztt = 0x7f0809a8;

  public static final int ztu = 0x7f0809a9;

  public static final int ztv = 0x7f0809aa;

  public static final int ztw = 0x7f0809ab;

  public static final int ztx = 0x7f0809ac;

  public static final int zty = 0x7f0809ad;

  public static final int ztz = 0x7f0809ae;

  /**
   * ztz holds 0x09ae and this holds 0x09b0, so 0x09af is skipped.
   */
  public static final int zu0 = 0x7f0809b0;

  public static final int zu1 = 0x7f0809b1;

  public static final int zu2 = 0x7f0809b2;

  public static final int zu3 = 0x7f0809b3;

  public static final int zu4 = 0x7f0809b4;

  public static final int zu5 = 0x7f0809b5;

  public static final int zu6 = 0x7f0809b6;

  public static final int zu7 = 0x7f0809b7;

  public static final int zu8 = 0x7f0809b8;

  public static final int zu9 = 0x7f0809b9;

  public static final int zua = 0x7f0809ba;

  public static final int zub = 0x7f0809bb;

  public static final int zuc = 0x7f0809bc;

  public static final int zud = 0x7f0809bd;

  public static final int zue = 0x7f0809be;

  public static final int zuf = 0x7f0809bf;

  public static final int zug = 0x7f0809c0;

  public static final int zuh = 0x7f0809c1;

  public static final int zui = 0x7f0809c2;

  public static final int zuj = 0x7f0809c3;

  public static final int zuk = 0x7f0809c4;

  public static final int zul = 0x7f0809c5;

  public static final int zum = 0x7f0809c6;

  public static final int zun = 0x7f0809c7;

  public static final int zuo = 0x7f0809c8;

  public static final int zup = 0x7f0809c9;

  public static final int zuq = 0x7f0809ca;

  public static final int zur = 0x7f0809cb;

  public static final int zus = 0x7f0809cc;

  public static final int zut = 0x7f0809cd;

  public static final int zuu = 0x7f0809ce;

  public static final int zuv = 0x7f0809cf;

  public static final int zuw = 0x7f0809d0;

  public static final int zux = 0x7f0809d1;

  public static final int zuy = 0x7f0809d2;

  public static final int zuz = 0x7f0809d3;

  /**
   * No zv names are declared, and the value jumps from zuz at 0x09d3 to 0x09fa, so the 38 offsets
   * 0x09d4 through 0x09f9 have no constant here.
   */
  public static final int zw0 = 0x7f0809fa;

  public static final int zw1 = 0x7f0809fb;

  public static final int zw2 = 0x7f0809fc;

  public static final int zw3 = 0x7f0809fd;

  public static final int zw4 = 0x7f0809fe;

  public static final int zw5 = 0x7f0809ff;

  public static final int zw6 = 0x7f080a00;

  public static final int zw7 = 0x7f080a01;

  public static final int zw8 = 0x7f080a02;

  public static final int zw9 = 0x7f080a03;

  public static final int zwa = 0x7f080a04;

  public static final int zwb = 0x7f080a05;

  public static final int zwc = 0x7f080a06;

  public static final int zwd = 0x7f080a07;

  public static final int zwe = 0x7f080a08;

  public static final int zwf = 0x7f080a09;

  public static final int zwg = 0x7f080a0a;

  public static final int zwh = 0x7f080a0b;

  public static final int zwi = 0x7f080a0c;

  public static final int zwj = 0x7f080a0d;

  public static final int zwk = 0x7f080a0e;

  public static final int zwl = 0x7f080a0f;

  public static final int zwm = 0x7f080a10;

  public static final int zwn = 0x7f080a11;

  public static final int zwo = 0x7f080a12;

  public static final int zwp = 0x7f080a13;

  public static final int zwq = 0x7f080a14;

  public static final int zwr = 0x7f080a15;

  public static final int zws = 0x7f080a16;

  public static final int zwt = 0x7f080a17;

  public static final int zwu = 0x7f080a18;

  public static final int zwv = 0x7f080a19;

  public static final int zww = 0x7f080a1a;

  public static final int zwx = 0x7f080a1b;

  public static final int zwy = 0x7f080a1c;

  public static final int zwz = 0x7f080a1d;

  /**
   * zwz is 0x0a1d and this is 0x0a1f, skipping 0x0a1e.
   */
  public static final int zx0 = 0x7f080a1f;

  public static final int zx1 = 0x7f080a20;

  public static final int zx2 = 0x7f080a21;

  public static final int zx3 = 0x7f080a22;

  public static final int zx4 = 0x7f080a23;

  public static final int zx5 = 0x7f080a24;

  public static final int zx6 = 0x7f080a25;

  public static final int zx7 = 0x7f080a26;

  public static final int zx8 = 0x7f080a27;

  public static final int zx9 = 0x7f080a28;

  public static final int zxa = 0x7f080a29;

  public static final int zxb = 0x7f080a2a;

  public static final int zxc = 0x7f080a2b;

  public static final int zxd = 0x7f080a2c;

  public static final int zxe = 0x7f080a2d;

  public static final int zxf = 0x7f080a2e;

  public static final int zxg = 0x7f080a2f;

  public static final int zxh = 0x7f080a30;

  public static final int zxi = 0x7f080a31;

  public static final int zxj = 0x7f080a32;

  public static final int zxk = 0x7f080a33;

  public static final int zxl = 0x7f080a34;

  public static final int zxm = 0x7f080a35;

  public static final int zxn = 0x7f080a36;

  public static final int zxo = 0x7f080a37;

  public static final int zxp = 0x7f080a38;

  public static final int zxq = 0x7f080a39;

  public static final int zxr = 0x7f080a3a;

  public static final int zxs = 0x7f080a3b;

  public static final int zxt = 0x7f080a3c;

  public static final int zxu = 0x7f080a3d;

  public static final int zxv = 0x7f080a3e;

  public static final int zxw = 0x7f080a3f;

  public static final int zxx = 0x7f080a40;

  public static final int zxy = 0x7f080a41;

  public static final int zxz = 0x7f080a42;

  /**
   * Offset 0x0a43 has no constant: zxz is 0x0a42 and this is 0x0a44.
   */
  public static final int zy0 = 0x7f080a44;

  public static final int zy1 = 0x7f080a45;

  public static final int zy2 = 0x7f080a46;

  public static final int zy3 = 0x7f080a47;

  public static final int zy4 = 0x7f080a48;

  public static final int zy5 = 0x7f080a49;

  public static final int zy6 = 0x7f080a4a;

  public static final int zy7 = 0x7f080a4b;

  public static final int zy8 = 0x7f080a4c;

  public static final int zy9 = 0x7f080a4d;

  public static final int zya = 0x7f080a4e;

  /**
   * zyb is absent and the values do not skip: zya is 0x0a4e and this is 0x0a4f.
   */
  public static final int zyc = 0x7f080a4f;

  public static final int zyd = 0x7f080a50;

  public static final int zye = 0x7f080a51;

  public static final int zyf = 0x7f080a52;

  public static final int zyg = 0x7f080a53;

  public static final int zyh = 0x7f080a54;

  public static final int zyi = 0x7f080a55;

  public static final int zyj = 0x7f080a56;

  public static final int zyk = 0x7f080a57;

  public static final int zyl = 0x7f080a58;

  public static final int zym = 0x7f080a59;

  public static final int zyn = 0x7f080a5a;

  public static final int zyo = 0x7f080a5b;

  public static final int zyp = 0x7f080a5c;

  public static final int zyq = 0x7f080a5d;

  public static final int zyr = 0x7f080a5e;

  public static final int zys = 0x7f080a5f;

  public static final int zyt = 0x7f080a60;

  public static final int zyu = 0x7f080a61;

  public static final int zyv = 0x7f080a62;

  public static final int zyw = 0x7f080a63;

  public static final int zyx = 0x7f080a64;

  public static final int zyy = 0x7f080a65;

  public static final int zyz = 0x7f080a66;

  /**
   * zyz holds 0x0a66 and this holds 0x0a68, so 0x0a67 has no constant.
   */
  public static final int zz0 = 0x7f080a68;

  public static final int zz1 = 0x7f080a69;

  public static final int zz2 = 0x7f080a6a;

  public static final int zz3 = 0x7f080a6b;

  public static final int zz4 = 0x7f080a6c;

  public static final int zz5 = 0x7f080a6d;

  public static final int zz6 = 0x7f080a6e;

  public static final int zz7 = 0x7f080a6f;

  public static final int zz8 = 0x7f080a70;

  public static final int zz9 = 0x7f080a71;

  public static final int zza = 0x7f080a72;

  public static final int zzb = 0x7f080a73;

  public static final int zzc = 0x7f080a74;

  public static final int zzd = 0x7f080a75;

  public static final int zze = 0x7f080a76;

  public static final int zzf = 0x7f080a77;

  public static final int zzg = 0x7f080a78;

  public static final int zzh = 0x7f080a79;

  public static final int zzi = 0x7f080a7a;

  public static final int zzj = 0x7f080a7b;

  public static final int zzk = 0x7f080a7c;

  public static final int zzl = 0x7f080a7d;

  public static final int zzm = 0x7f080a7e;

  public static final int zzn = 0x7f080a7f;

  public static final int zzo = 0x7f080a80;

  public static final int zzp = 0x7f080a81;

  public static final int zzq = 0x7f080a82;

  public static final int zzr = 0x7f080a83;

  public static final int zzs = 0x7f080a84;

  public static final int zzt = 0x7f080a85;

  public static final int zzu = 0x7f080a86;

  public static final int zzv = 0x7f080a87;

  public static final int zzw = 0x7f080a88;

  public static final int zzx = 0x7f080a89;

  public static final int zzy = 0x7f080a8a;

  /**
   * Last in both alphabetical order and value: 0x7f080a8b is the highest constant in the class.
   */
  public static final int zzz = 0x7f080a8b;
}
