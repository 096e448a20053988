package com.talvitia.sports.baselib.api.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CusResDataBean {

    @SerializedName("a")
    private List<CusDataBean> a;
    @SerializedName("b")
    private List<CusDataBean> b;
    @SerializedName("c")
    private List<CusDataBean> c;
    @SerializedName("d")
    private List<CusDataBean> d;
    @SerializedName("e")
    private List<CusDataBean> e;
    @SerializedName("f")
    private List<CusDataBean> f;
    @SerializedName("g")
    private List<CusDataBean> g;
    @SerializedName("h")
    private List<CusDataBean> h;
    @SerializedName("i")
    private List<CusDataBean> i;
    @SerializedName("j")
    private List<CusDataBean> j;
    @SerializedName("k")
    private List<CusDataBean> k;
    @SerializedName("l")
    private List<CusDataBean> l;
    @SerializedName("m")
    private List<CusDataBean> m;
    @SerializedName("n")
    private List<CusDataBean> n;
    @SerializedName("numberLeadList")
    private List<CusDataBean> numberLeadList;
    @SerializedName("o")
    private List<CusDataBean> o;
    @SerializedName("p")
    private List<CusDataBean> p;
    @SerializedName("q")
    private List<CusDataBean> q;
    @SerializedName("r")
    private List<CusDataBean> r;
    @SerializedName("s")
    private List<CusDataBean> s;
    @SerializedName("t")
    private List<CusDataBean> t;
    @SerializedName("u")
    private List<CusDataBean> u;
    @SerializedName("v")
    private List<CusDataBean> v;
    @SerializedName("w")
    private List<CusDataBean> w;
    @SerializedName("x")
    private List<CusDataBean> x;
    @SerializedName("y")
    private List<CusDataBean> y;
    @SerializedName("z")
    private List<CusDataBean> z;

    public CusResDataBean() {
    }

    public List<CusDataBean> getA() {
        return a;
    }

    public List<CusDataBean> getB() {
        return b;
    }

    public List<CusDataBean> getC() {
        return c;
    }

    public List<CusDataBean> getD() {
        return d;
    }

    public List<CusDataBean> getE() {
        return e;
    }

    public List<CusDataBean> getF() {
        return f;
    }

    public List<CusDataBean> getG() {
        return g;
    }

    public List<CusDataBean> getH() {
        return h;
    }

    public List<CusDataBean> getI() {
        return i;
    }

    public List<CusDataBean> getJ() {
        return j;
    }

    public List<CusDataBean> getK() {
        return k;
    }

    public List<CusDataBean> getL() {
        return l;
    }

    public List<CusDataBean> getM() {
        return m;
    }

    public List<CusDataBean> getN() {
        return n;
    }

    public List<CusDataBean> getNumberLeadList() {
        return numberLeadList;
    }

    public List<CusDataBean> getO() {
        return o;
    }

    public List<CusDataBean> getP() {
        return p;
    }

    public List<CusDataBean> getQ() {
        return q;
    }

    public List<CusDataBean> getR() {
        return r;
    }

    public List<CusDataBean> getS() {
        return s;
    }

    public List<CusDataBean> getT() {
        return t;
    }

    public List<CusDataBean> getU() {
        return u;
    }

    public List<CusDataBean> getV() {
        return v;
    }

    public List<CusDataBean> getW() {
        return w;
    }

    public List<CusDataBean> getX() {
        return x;
    }

    public List<CusDataBean> getY() {
        return y;
    }

    public List<CusDataBean> getZ() {
        return z;
    }
}
