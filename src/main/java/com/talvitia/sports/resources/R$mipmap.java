/*
 * Declares named int constants under the upper half 0x7f0f, in alphabetical order of name. The low
 * halves run without a gap from 0x0000 to 0x00dc, so there are 221 constants and each value is one
 * more than the one before it. Some two-character names are missing from their runs, but the
 * values stay consecutive across them, so a value cannot be found by counting names in a series.
 * Each field is a compile-time constant that Java copies into the classes reading it, so those
 * classes must be recompiled after a value changes.
 */
package com.talvitia.sports.resources;

public final class R$mipmap {
  /**
   * Private and empty, so no instance is created and the fields are read statically.
   */
  private R$mipmap() { }

  public static final int a = 0x7f0f0000;

  public static final int b = 0x7f0f0001;

  public static final int c = 0x7f0f0002;

  public static final int d = 0x7f0f0003;

  /**
   * A one-letter name sorts before the same letter followed by more characters, so e (0x0004)
   * comes before e0 (0x0005).
   */
  public static final int e = 0x7f0f0004;

  public static final int e0 = 0x7f0f0005;

  public static final int e1 = 0x7f0f0006;

  public static final int e2 = 0x7f0f0007;

  public static final int e3 = 0x7f0f0008;

  public static final int e4 = 0x7f0f0009;

  public static final int e5 = 0x7f0f000a;

  public static final int e6 = 0x7f0f000b;

  public static final int e7 = 0x7f0f000c;

  public static final int e8 = 0x7f0f000d;

  public static final int e9 = 0x7f0f000e;

  public static final int ea = 0x7f0f000f;

  public static final int eb = 0x7f0f0010;

  public static final int ec = 0x7f0f0011;

  public static final int ed = 0x7f0f0012;

  public static final int ee = 0x7f0f0013;

  public static final int ef = 0x7f0f0014;

  public static final int eg = 0x7f0f0015;

  public static final int eh = 0x7f0f0016;

  public static final int ei = 0x7f0f0017;

  public static final int ej = 0x7f0f0018;

  public static final int ek = 0x7f0f0019;

  public static final int el = 0x7f0f001a;

  public static final int em = 0x7f0f001b;

  public static final int en = 0x7f0f001c;

  public static final int eo = 0x7f0f001d;

  public static final int ep = 0x7f0f001e;

  /**
   * eq is absent, and this value 0x001f directly follows ep at 0x001e.
   */
  public static final int er = 0x7f0f001f;

  public static final int es = 0x7f0f0020;

  public static final int et = 0x7f0f0021;

  public static final int eu = 0x7f0f0022;

  public static final int ev = 0x7f0f0023;

  public static final int ew = 0x7f0f0024;

  public static final int ex = 0x7f0f0025;

  public static final int ey = 0x7f0f0026;

  public static final int ez = 0x7f0f0027;

  public static final int f = 0x7f0f0028;

  public static final int g = 0x7f0f0029;

  public static final int h = 0x7f0f002a;

  public static final int i = 0x7f0f002b;

  /**
   * Sorts between i and j by plain alphabetical order and takes 0x002c, the next value after i at
   * 0x002b.
   */
  public static final int ic_launcher = 0x7f0f002c;

  public static final int j = 0x7f0f002d;

  public static final int k = 0x7f0f002e;

  public static final int l = 0x7f0f002f;

  public static final int l0 = 0x7f0f0030;

  public static final int l1 = 0x7f0f0031;

  public static final int l2 = 0x7f0f0032;

  public static final int l3 = 0x7f0f0033;

  public static final int l4 = 0x7f0f0034;

  public static final int l5 = 0x7f0f0035;

  public static final int l6 = 0x7f0f0036;

  public static final int l7 = 0x7f0f0037;

  public static final int l8 = 0x7f0f0038;

  public static final int l9 = 0x7f0f0039;

  public static final int la = 0x7f0f003a;

  public static final int lb = 0x7f0f003b;

  public static final int lc = 0x7f0f003c;

  public static final int ld = 0x7f0f003d;

  /**
   * No le is declared, and this 0x003e follows ld at 0x003d directly.
   */
  public static final int lf = 0x7f0f003e;

  public static final int lg = 0x7f0f003f;

  public static final int lh = 0x7f0f0040;

  public static final int li = 0x7f0f0041;

  public static final int lj = 0x7f0f0042;

  public static final int lk = 0x7f0f0043;

  public static final int ll = 0x7f0f0044;

  public static final int lm = 0x7f0f0045;

  public static final int ln = 0x7f0f0046;

  public static final int lo = 0x7f0f0047;

  public static final int lp = 0x7f0f0048;

  public static final int lq = 0x7f0f0049;

  public static final int lr = 0x7f0f004a;

  public static final int ls = 0x7f0f004b;

  /**
   * lt is absent, and this is 0x004c, right after ls at 0x004b.
   */
  public static final int lu = 0x7f0f004c;

  public static final int lv = 0x7f0f004d;

  public static final int lw = 0x7f0f004e;

  public static final int lx = 0x7f0f004f;

  public static final int ly = 0x7f0f0050;

  public static final int lz = 0x7f0f0051;

  public static final int m = 0x7f0f0052;

  public static final int n = 0x7f0f0053;

  public static final int o = 0x7f0f0054;

  public static final int p = 0x7f0f0055;

  public static final int q = 0x7f0f0056;

  public static final int q0 = 0x7f0f0057;

  public static final int q1 = 0x7f0f0058;

  public static final int q2 = 0x7f0f0059;

  public static final int q3 = 0x7f0f005a;

  public static final int q4 = 0x7f0f005b;

  public static final int q5 = 0x7f0f005c;

  public static final int q6 = 0x7f0f005d;

  public static final int q7 = 0x7f0f005e;

  public static final int q8 = 0x7f0f005f;

  public static final int q9 = 0x7f0f0060;

  public static final int qa = 0x7f0f0061;

  public static final int qb = 0x7f0f0062;

  public static final int qc = 0x7f0f0063;

  public static final int qd = 0x7f0f0064;

  public static final int qe = 0x7f0f0065;

  public static final int qf = 0x7f0f0066;

  public static final int qg = 0x7f0f0067;

  public static final int qh = 0x7f0f0068;

  public static final int qi = 0x7f0f0069;

  public static final int qj = 0x7f0f006a;

  public static final int qk = 0x7f0f006b;

  public static final int ql = 0x7f0f006c;

  public static final int qm = 0x7f0f006d;

  public static final int qn = 0x7f0f006e;

  public static final int qo = 0x7f0f006f;

  public static final int qp = 0x7f0f0070;

  public static final int qq = 0x7f0f0071;

  public static final int qr = 0x7f0f0072;

  public static final int qs = 0x7f0f0073;

  public static final int qt = 0x7f0f0074;

  public static final int qu = 0x7f0f0075;

  public static final int qv = 0x7f0f0076;

  public static final int qw = 0x7f0f0077;

  public static final int qx = 0x7f0f0078;

  public static final int qy = 0x7f0f0079;

  public static final int qz = 0x7f0f007a;

  public static final int r = 0x7f0f007b;

  public static final int s = 0x7f0f007c;

  public static final int s0 = 0x7f0f007d;

  public static final int s1 = 0x7f0f007e;

  public static final int s2 = 0x7f0f007f;

  public static final int s3 = 0x7f0f0080;

  public static final int s4 = 0x7f0f0081;

  public static final int s5 = 0x7f0f0082;

  public static final int s6 = 0x7f0f0083;

  public static final int s7 = 0x7f0f0084;

  public static final int s8 = 0x7f0f0085;

  public static final int s9 = 0x7f0f0086;

  public static final int sa = 0x7f0f0087;

  public static final int sb = 0x7f0f0088;

  public static final int sc = 0x7f0f0089;

  public static final int sd = 0x7f0f008a;

  public static final int se = 0x7f0f008b;

  public static final int sf = 0x7f0f008c;

  public static final int sg = 0x7f0f008d;

  public static final int sh = 0x7f0f008e;

  public static final int si = 0x7f0f008f;

  public static final int sj = 0x7f0f0090;

  public static final int sk = 0x7f0f0091;

  public static final int sl = 0x7f0f0092;

  public static final int sm = 0x7f0f0093;

  public static final int sn = 0x7f0f0094;

  public static final int so = 0x7f0f0095;

  /**
   * sp is absent, and this value 0x0096 follows so at 0x0095 without a skip.
   */
  public static final int sq = 0x7f0f0096;

  public static final int sr = 0x7f0f0097;

  public static final int ss = 0x7f0f0098;

  public static final int st = 0x7f0f0099;

  public static final int su = 0x7f0f009a;

  public static final int sv = 0x7f0f009b;

  public static final int sw = 0x7f0f009c;

  public static final int sx = 0x7f0f009d;

  public static final int sy = 0x7f0f009e;

  public static final int t = 0x7f0f009f;

  public static final int u = 0x7f0f00a0;

  public static final int v = 0x7f0f00a1;

  public static final int w = 0x7f0f00a2;

  public static final int x = 0x7f0f00a3;

  public static final int y = 0x7f0f00a4;

  public static final int y0 = 0x7f0f00a5;

  public static final int y1 = 0x7f0f00a6;

  public static final int y2 = 0x7f0f00a7;

  public static final int y3 = 0x7f0f00a8;

  public static final int y4 = 0x7f0f00a9;

  public static final int y5 = 0x7f0f00aa;

  /**
   * y6 and y7 are absent, and this 0x00ab directly follows y5 at 0x00aa.
   */
  public static final int y8 = 0x7f0f00ab;

  /**
   * No y9 is declared, and this is 0x00ac, one above y8.
   */
  public static final int ya = 0x7f0f00ac;

  /**
   * yb is absent, and this value 0x00ad follows ya at 0x00ac.
   */
  public static final int yc = 0x7f0f00ad;

  public static final int yd = 0x7f0f00ae;

  public static final int ye = 0x7f0f00af;

  /**
   * yf and yg are absent, and this is 0x00b0, one above ye at 0x00af.
   */
  public static final int yh = 0x7f0f00b0;

  /**
   * yi is absent, and this takes 0x00b1 directly after yh.
   */
  public static final int yj = 0x7f0f00b1;

  public static final int yk = 0x7f0f00b2;

  public static final int yl = 0x7f0f00b3;

  public static final int ym = 0x7f0f00b4;

  /**
   * yn and yo are absent, and this value 0x00b5 follows ym at 0x00b4.
   */
  public static final int yp = 0x7f0f00b5;

  public static final int yq = 0x7f0f00b6;

  /**
   * No yr is declared, and this is 0x00b7, one above yq.
   */
  public static final int ys = 0x7f0f00b7;

  public static final int yt = 0x7f0f00b8;

  public static final int z = 0x7f0f00b9;

  public static final int z0 = 0x7f0f00ba;

  public static final int z1 = 0x7f0f00bb;

  public static final int z2 = 0x7f0f00bc;

  public static final int z3 = 0x7f0f00bd;

  public static final int z4 = 0x7f0f00be;

  public static final int z5 = 0x7f0f00bf;

  public static final int z6 = 0x7f0f00c0;

  public static final int z7 = 0x7f0f00c1;

  public static final int z8 = 0x7f0f00c2;

  public static final int z9 = 0x7f0f00c3;

  public static final int za = 0x7f0f00c4;

  public static final int zb = 0x7f0f00c5;

  public static final int zc = 0x7f0f00c6;

  public static final int zd = 0x7f0f00c7;

  public static final int ze = 0x7f0f00c8;

  public static final int zf = 0x7f0f00c9;

  public static final int zg = 0x7f0f00ca;

  public static final int zh = 0x7f0f00cb;

  public static final int zi = 0x7f0f00cc;

  public static final int zj = 0x7f0f00cd;

  public static final int zk = 0x7f0f00ce;

  public static final int zl = 0x7f0f00cf;

  public static final int zm = 0x7f0f00d0;

  public static final int zn = 0x7f0f00d1;

  public static final int zo = 0x7f0f00d2;

  public static final int zp = 0x7f0f00d3;

  public static final int zq = 0x7f0f00d4;

  public static final int zr = 0x7f0f00d5;

  public static final int zs = 0x7f0f00d6;

  public static final int zt = 0x7f0f00d7;

  public static final int zu = 0x7f0f00d8;

  public static final int zv = 0x7f0f00d9;

  public static final int zw = 0x7f0f00da;

  public static final int zx = 0x7f0f00db;

  /**
   * Last constant and highest value: 0x00dc, which with a start at 0x0000 and no gaps makes 221
   * values in all.
   */
  public static final int zy = 0x7f0f00dc;
}
