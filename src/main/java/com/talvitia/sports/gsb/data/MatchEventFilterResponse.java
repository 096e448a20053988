package com.talvitia.sports.gsb.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The leagues of the day for the league filter, grouped by the initial letter of their name
 * (keys "A" to "Z"), plus the hot leagues and the full list.
 */
public class MatchEventFilterResponse {
    @SerializedName("hotTournamentList")
    private List<MatchFilterDataLeagueBean> hotTournamentList;
    @SerializedName("tournamentList")
    private List<MatchFilterDataLeagueBean> tournamentList;
    @SerializedName("A")
    private List<MatchFilterDataLeagueBean> A;
    @SerializedName("B")
    private List<MatchFilterDataLeagueBean> B;
    @SerializedName("C")
    private List<MatchFilterDataLeagueBean> C;
    @SerializedName("D")
    private List<MatchFilterDataLeagueBean> D;
    @SerializedName("E")
    private List<MatchFilterDataLeagueBean> E;
    @SerializedName("F")
    private List<MatchFilterDataLeagueBean> F;
    @SerializedName("G")
    private List<MatchFilterDataLeagueBean> G;
    @SerializedName("H")
    private List<MatchFilterDataLeagueBean> H;
    @SerializedName("I")
    private List<MatchFilterDataLeagueBean> I;
    @SerializedName("J")
    private List<MatchFilterDataLeagueBean> J;
    @SerializedName("K")
    private List<MatchFilterDataLeagueBean> K;
    @SerializedName("L")
    private List<MatchFilterDataLeagueBean> L;
    @SerializedName("M")
    private List<MatchFilterDataLeagueBean> M;
    @SerializedName("N")
    private List<MatchFilterDataLeagueBean> N;
    @SerializedName("O")
    private List<MatchFilterDataLeagueBean> O;
    @SerializedName("P")
    private List<MatchFilterDataLeagueBean> P;
    @SerializedName("Q")
    private List<MatchFilterDataLeagueBean> Q;
    @SerializedName("R")
    private List<MatchFilterDataLeagueBean> R;
    @SerializedName("S")
    private List<MatchFilterDataLeagueBean> S;
    @SerializedName("T")
    private List<MatchFilterDataLeagueBean> T;
    @SerializedName("U")
    private List<MatchFilterDataLeagueBean> U;
    @SerializedName("V")
    private List<MatchFilterDataLeagueBean> V;
    @SerializedName("W")
    private List<MatchFilterDataLeagueBean> W;
    @SerializedName("X")
    private List<MatchFilterDataLeagueBean> X;
    @SerializedName("Y")
    private List<MatchFilterDataLeagueBean> Y;
    @SerializedName("Z")
    private List<MatchFilterDataLeagueBean> Z;

    public List<MatchFilterDataLeagueBean> getHotTournamentList() {
        return hotTournamentList;
    }

    public List<MatchFilterDataLeagueBean> getTournamentList() {
        return tournamentList;
    }

    public List<MatchFilterDataLeagueBean> getA() {
        return A;
    }

    public List<MatchFilterDataLeagueBean> getB() {
        return B;
    }

    public List<MatchFilterDataLeagueBean> getC() {
        return C;
    }

    public List<MatchFilterDataLeagueBean> getD() {
        return D;
    }

    public List<MatchFilterDataLeagueBean> getE() {
        return E;
    }

    public List<MatchFilterDataLeagueBean> getF() {
        return F;
    }

    public List<MatchFilterDataLeagueBean> getG() {
        return G;
    }

    public List<MatchFilterDataLeagueBean> getH() {
        return H;
    }

    public List<MatchFilterDataLeagueBean> getI() {
        return I;
    }

    public List<MatchFilterDataLeagueBean> getJ() {
        return J;
    }

    public List<MatchFilterDataLeagueBean> getK() {
        return K;
    }

    public List<MatchFilterDataLeagueBean> getL() {
        return L;
    }

    public List<MatchFilterDataLeagueBean> getM() {
        return M;
    }

    public List<MatchFilterDataLeagueBean> getN() {
        return N;
    }

    public List<MatchFilterDataLeagueBean> getO() {
        return O;
    }

    public List<MatchFilterDataLeagueBean> getP() {
        return P;
    }

    public List<MatchFilterDataLeagueBean> getQ() {
        return Q;
    }

    public List<MatchFilterDataLeagueBean> getR() {
        return R;
    }

    public List<MatchFilterDataLeagueBean> getS() {
        return S;
    }

    public List<MatchFilterDataLeagueBean> getT() {
        return T;
    }

    public List<MatchFilterDataLeagueBean> getU() {
        return U;
    }

    public List<MatchFilterDataLeagueBean> getV() {
        return V;
    }

    public List<MatchFilterDataLeagueBean> getW() {
        return W;
    }

    public List<MatchFilterDataLeagueBean> getX() {
        return X;
    }

    public List<MatchFilterDataLeagueBean> getY() {
        return Y;
    }

    public List<MatchFilterDataLeagueBean> getZ() {
        return Z;
    }
}
