/*
 * Sorts nothing itself: it keeps one list of BrandZIMUBean per capital letter A through Z, plus an
 * other field, with a getter and setter for each letter. Each list is whatever reference was last
 * passed to its setter. A letter whose setter was never called returns null, so code that walks
 * all the buckets must check each one before iterating. The lists are held by reference, so
 * changes a caller makes to a list after setting it show up through the getter.
 */
package com.branemex.heyi.bean;

import java.util.List;

/**
 * Each letter field is independent; the class never moves entries between letters or checks that
 * an item belongs under the letter it was stored in.
 */
public class BrandBean {

    /**
     * Letters are separate fields rather than a map, so adding a bucket means adding a field and
     * its own getter and setter by hand.
     */
    private List<BrandZIMUBean> A;
    private List<BrandZIMUBean> B;
    private List<BrandZIMUBean> C;
    private List<BrandZIMUBean> D;
    private List<BrandZIMUBean> E;
    private List<BrandZIMUBean> F;
    private List<BrandZIMUBean> G;
    private List<BrandZIMUBean> H;
    private List<BrandZIMUBean> I;
    private List<BrandZIMUBean> J;
    private List<BrandZIMUBean> K;
    private List<BrandZIMUBean> L;
    private List<BrandZIMUBean> M;
    private List<BrandZIMUBean> N;
    private List<BrandZIMUBean> O;
    private List<BrandZIMUBean> P;
    private List<BrandZIMUBean> Q;
    private List<BrandZIMUBean> R;
    private List<BrandZIMUBean> S;
    private List<BrandZIMUBean> T;
    private List<BrandZIMUBean> U;
    private List<BrandZIMUBean> V;
    private List<BrandZIMUBean> W;
    private List<BrandZIMUBean> X;
    private List<BrandZIMUBean> Y;
    private List<BrandZIMUBean> Z;
    private List<BrandZIMUBean> other;

    public List<BrandZIMUBean> getOther() {
        return other;
    }

    /**
     * Returns the held list itself, not a copy, so adding to or clearing the result changes what
     * this bean holds.
     */
    public List<BrandZIMUBean> getA() {
        return A;
    }

    /**
     * Keeps the passed reference as is; passing null empties the bucket, so a later getA returns
     * null.
     */
    public void setA(List<BrandZIMUBean> A) {
        this.A = A;
    }

    public List<BrandZIMUBean> getB() {
        return B;
    }

    public void setB(List<BrandZIMUBean> B) {
        this.B = B;
    }

    public List<BrandZIMUBean> getC() {
        return C;
    }

    public void setC(List<BrandZIMUBean> C) {
        this.C = C;
    }

    public List<BrandZIMUBean> getD() {
        return D;
    }

    public void setD(List<BrandZIMUBean> D) {
        this.D = D;
    }

    public List<BrandZIMUBean> getE() {
        return E;
    }

    public void setE(List<BrandZIMUBean> E) {
        this.E = E;
    }

    public List<BrandZIMUBean> getF() {
        return F;
    }

    public void setF(List<BrandZIMUBean> F) {
        this.F = F;
    }

    public List<BrandZIMUBean> getG() {
        return G;
    }

    public void setG(List<BrandZIMUBean> G) {
        this.G = G;
    }

    public List<BrandZIMUBean> getH() {
        return H;
    }

    public void setH(List<BrandZIMUBean> H) {
        this.H = H;
    }

    public List<BrandZIMUBean> getI() {
        return I;
    }

    public void setI(List<BrandZIMUBean> i) {
        I = i;
    }

    public List<BrandZIMUBean> getJ() {
        return J;
    }

    public void setJ(List<BrandZIMUBean> j) {
        J = j;
    }

    public List<BrandZIMUBean> getK() {
        return K;
    }

    public void setK(List<BrandZIMUBean> k) {
        K = k;
    }

    public List<BrandZIMUBean> getL() {
        return L;
    }

    public void setL(List<BrandZIMUBean> l) {
        L = l;
    }

    public List<BrandZIMUBean> getM() {
        return M;
    }

    public void setM(List<BrandZIMUBean> m) {
        M = m;
    }

    public List<BrandZIMUBean> getN() {
        return N;
    }

    public void setN(List<BrandZIMUBean> n) {
        N = n;
    }

    public List<BrandZIMUBean> getO() {
        return O;
    }

    public void setO(List<BrandZIMUBean> o) {
        O = o;
    }

    public List<BrandZIMUBean> getP() {
        return P;
    }

    public void setP(List<BrandZIMUBean> p) {
        P = p;
    }

    public List<BrandZIMUBean> getQ() {
        return Q;
    }

    public void setQ(List<BrandZIMUBean> q) {
        Q = q;
    }

    public List<BrandZIMUBean> getR() {
        return R;
    }

    public void setR(List<BrandZIMUBean> r) {
        R = r;
    }

    public List<BrandZIMUBean> getS() {
        return S;
    }

    public void setS(List<BrandZIMUBean> s) {
        S = s;
    }

    public List<BrandZIMUBean> getT() {
        return T;
    }

    public void setT(List<BrandZIMUBean> t) {
        T = t;
    }

    public List<BrandZIMUBean> getU() {
        return U;
    }

    public void setU(List<BrandZIMUBean> u) {
        U = u;
    }

    public List<BrandZIMUBean> getV() {
        return V;
    }

    public void setV(List<BrandZIMUBean> v) {
        V = v;
    }

    public List<BrandZIMUBean> getW() {
        return W;
    }

    public void setW(List<BrandZIMUBean> w) {
        W = w;
    }

    public List<BrandZIMUBean> getX() {
        return X;
    }

    public void setX(List<BrandZIMUBean> x) {
        X = x;
    }

    public List<BrandZIMUBean> getY() {
        return Y;
    }

    public void setY(List<BrandZIMUBean> y) {
        Y = y;
    }

    public List<BrandZIMUBean> getZ() {
        return Z;
    }

    /**
     * Z closes the A to Z run; like every other letter, it accepts null and any list size,
     * including empty.
     */
    public void setZ(List<BrandZIMUBean> z) {
        Z = z;
    }

    // Does not store the given list
    public void setOther(List<BrandZIMUBean> other) {
    }
}
