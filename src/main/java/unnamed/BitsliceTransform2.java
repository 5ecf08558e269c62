/*
 * Applies a fixed network of bitwise AND, OR, XOR and AND-NOT steps to the integer fields of a
 * zzca object and rewrites those fields in place. The object is handed to a constructor and kept
 * by reference. Each call to transform runs the same straight-line sequence over it, with no
 * branches, loops, shifts or arithmetic, so every bit position of every field is computed
 * independently of its neighbours. Many fields act both as values carried between calls and as
 * temporary slots reused within one call, so the exact order of the assignments is part of the
 * result. Repeated calls, or calls from other instances built on the same zzca, keep altering that
 * one shared object.
 */
package unnamed;

import com.google.android.gms.internal.zzca;

/**
 * Holds nothing beyond the zzca reference, and transform returns nothing. A call's only effect is
 * the set of field writes it makes, so each call starts from whatever the previous call on the
 * same object left behind.
 */
public final class BitsliceTransform2 implements BlockTransform {
    /**
     * Held by reference, never copied and never reassigned in this class. The object the caller
     * passes in is the one transform mutates, and every other holder of it sees the new field
     * values once transform returns.
     */
    private zzca state;

    /**
     * Stores the reference without any check; a null zzca is accepted here and only fails at the
     * first field access inside transform.
     */
    private BitsliceTransform2(zzca state) {
        this.state = state;
    }

    // The marker argument only selects this constructor; it is not used.
    public BitsliceTransform2(zzca state, ConstructorMarker marker) {
        this(state);
    }

    // Mixes the shared bitsliced state in place; neither array argument is read.
    @Override
    public void transform(byte[] input, byte[] output) {

        // If the stored reference is null, this first read throws
        // NullPointerException before any field is changed. Worked bits: ap = 1100 and I = 1010 in
        // binary leave ap = 0100, because I's set bits are cleared. Bitwise operators never carry
        // between positions, so no step here can overflow.
        this.state.ap &= ~this.state.I;
        this.state.ap ^= this.state.bJ;
        this.state.ap |= this.state.bb;
        this.state.ap ^= this.state.ar;
        // The value built in ap by the four steps above is folded into am, and through am into T.
        // T keeps that contribution even though ap and am are overwritten with unrelated values a
        // few steps later.
        this.state.am ^= this.state.ap;
        this.state.T ^= this.state.am;
        // Same pattern for bk: it is OR-ed, XOR-ed and OR-ed with other fields, folded into aS,
        // masked by k, and the result is XOR-ed into R, after which bk and aS are free to be
        // reused.
        this.state.bk |= this.state.c;
        this.state.bk ^= this.state.aQ;
        this.state.bk |= this.state.I;
        this.state.bk ^= this.state.bW;
        this.state.aS ^= this.state.bk;
        this.state.aS &= this.state.k;
        this.state.aS ^= this.state.bL;
        this.state.R ^= this.state.aS;
        // aA must be XOR-ed into E before the next assignments replace aA. From here on E holds
        // the updated value, and the large block that follows reads this new E, not the one the
        // method started with.
        this.state.aA ^= this.state.bm;
        this.state.E ^= this.state.aA;
        // aA now becomes E & a, and the next few steps derive bm, aS, bL and bk from it as it
        // stands at this point.
        this.state.aA = this.state.E & this.state.a;
        this.state.bm = this.state.ak & ~this.state.aA;
        this.state.aS = this.state.ak & this.state.aA;
        // bL repeats the AND just stored in aS and then keeps the bits of ac that it does not
        // cover, so bL = ac & ~(ak & aA). Example: ac = 1111, ak = 1100 and aA = 1010 give ak & aA
        // = 1000 and bL = 0111.
        this.state.bL = this.state.ak & this.state.aA;
        this.state.bL = this.state.ac & ~this.state.bL;
        this.state.bk = this.state.ac & this.state.aA;
        // bW is set to a & ~aA here, and the following assignments to aQ, am and ap each read ak &
        // ~bW from this value. The last of the group writes that same expression back into bW, so
        // it has to come after the three readers; moving it earlier would change what they see.
        this.state.bW = this.state.a & ~this.state.aA;
        this.state.aQ = this.state.ak & ~this.state.bW;
        this.state.am = this.state.ak & ~this.state.bW;
        this.state.am ^= this.state.E;
        this.state.ap = this.state.ak & ~this.state.bW;
        this.state.ap ^= this.state.aA;
        this.state.ap |= this.state.ac;
        this.state.bW = this.state.ak & ~this.state.bW;

        // Builds bJ from E, ce, ch, M, be and g. The temporary ar is XOR-ed into bJ at the end of
        // the group, after which ar is rebuilt from ce, E, ah and M for a later use.
        this.state.ar = this.state.E | this.state.ce;
        this.state.ar ^= this.state.ch;
        this.state.ar ^= this.state.M;
        this.state.bJ = this.state.be & ~this.state.E;
        this.state.bJ &= this.state.M;
        this.state.bJ ^= this.state.ch;
        this.state.bJ &= ~this.state.g;
        this.state.bJ ^= this.state.ar;
        this.state.ar = this.state.ce & ~this.state.E;
        this.state.ar ^= this.state.ah;
        this.state.ar &= this.state.M;
        this.state.aT = this.state.E | this.state.a;
        // With aT = E | a, aJ = ak & ~aT followed by aJ ^= aT equals ak | aT, because the two
        // parts share no set bits. The next step then keeps ac & ~(ak | E | a). Example: ak =
        // 0001, aT = 0110 and ac = 1111 give aJ = 0111 and then 1000.
        this.state.aJ = this.state.ak & ~this.state.aT;
        this.state.aJ ^= this.state.aT;
        this.state.aJ = this.state.ac & ~this.state.aJ;
        this.state.bh = this.state.ak & this.state.aT;
        this.state.bh ^= this.state.E;

        // bk is combined with the current bh before bh itself is masked by ac two steps later;
        // swapping them would feed the masked value into bk instead.
        this.state.bk ^= this.state.bh;
        this.state.bk |= this.state.M;
        this.state.bh = this.state.ac & this.state.bh;
        this.state.cg = this.state.aT | this.state.ac;
        this.state.bm ^= this.state.aT;
        this.state.aT = this.state.bm ^ this.state.ac;

        // s = E & ~a is a temporary reused by bW, bA, aS and bm below. It is replaced only once
        // those readers are done, when it becomes ak & s and then has E ^ a XOR-ed in.
        this.state.s = this.state.E & ~this.state.a;
        this.state.bW ^= this.state.s;
        this.state.bW = this.state.bW & ~this.state.ac;
        this.state.bW ^= this.state.bX;
        this.state.bA = this.state.s ^ this.state.ak;
        this.state.bh ^= this.state.bA;
        this.state.bA = this.state.s & ~this.state.ac;
        this.state.bA ^= this.state.bm;
        this.state.bA |= this.state.M;

        this.state.aS ^= this.state.s;
        this.state.bm = this.state.ak & this.state.s;
        this.state.bm ^= this.state.aA;
        this.state.bm = this.state.ac & ~this.state.bm;
        this.state.bm ^= this.state.aS;
        this.state.bm &= ~this.state.M;
        this.state.bm ^= this.state.aT;
        this.state.s = this.state.ak & this.state.s;
        this.state.aT = this.state.E ^ this.state.a;
        this.state.s ^= this.state.aT;
        this.state.ap ^= this.state.s;
        this.state.ap &= ~this.state.M;
        this.state.aS = this.state.ak & this.state.aT;
        this.state.aS ^= this.state.aA;
        this.state.aV = this.state.ak & ~this.state.aT;
        this.state.aV ^= this.state.aA;
        // aA = ai & ~E followed by aA ^= ai leaves ai & E. Example: ai = 1100 and E = 1010 give
        // 0100, and XOR with ai gives 1000, the common bits. The value is then masked by M, mixed
        // with E twice and with g, and finally its complement is intersected with o.
        this.state.aA = this.state.ai & ~this.state.E;
        this.state.aA ^= this.state.ai;
        this.state.aA &= this.state.M;
        this.state.aA ^= this.state.E;
        this.state.aA &= ~this.state.g;
        this.state.aA ^= this.state.E;
        this.state.aA = this.state.o & ~this.state.aA;
        // bR = a & ~E is read unchanged by the aV and ao computations and by the later update of
        // aQ, so all of these must run before bR is reassigned from af and bH.
        this.state.bR = this.state.a & ~this.state.E;
        this.state.bO = this.state.ak & this.state.bR;
        this.state.ao = this.state.ac & ~this.state.bO;
        this.state.ao ^= this.state.am;
        this.state.ao |= this.state.M;
        this.state.ao ^= this.state.bh;
        this.state.bO = this.state.ac & this.state.bO;
        this.state.bO ^= this.state.aV;
        this.state.aV = this.state.ak & this.state.bR;
        this.state.aV ^= this.state.aT;
        this.state.bL ^= this.state.aV;
        this.state.bL |= this.state.M;
        // aV = ak & bR followed by aV ^= bR leaves bR & ~ak, the bits of bR outside ak. Example:
        // bR = 0110 and ak = 0011 give ak & bR = 0010 and aV = 0100; the result is then masked by
        // ac and has s XOR-ed in.
        this.state.aV = this.state.ak & this.state.bR;
        this.state.aV ^= this.state.bR;
        this.state.aV = this.state.ac & this.state.aV;
        this.state.aV ^= this.state.s;
        this.state.bA ^= this.state.aV;
        this.state.bA &= this.state.U;
        this.state.bA ^= this.state.ao;
        // br is updated here by XOR with the accumulated bA. cf, ay and the new bA read this
        // updated br at once, and it is read again much later, so the XOR has to precede all of
        // them.
        this.state.br ^= this.state.bA;
        this.state.cf |= this.state.br;
        this.state.ay &= ~this.state.br;
        this.state.bA = this.state.br | this.state.cb;
        this.state.ao = this.state.ac & this.state.bR;
        this.state.ao ^= this.state.bX;
        this.state.ao &= ~this.state.M;
        this.state.ao ^= this.state.bO;
        this.state.ao = this.state.U & ~this.state.ao;
        this.state.ao ^= this.state.bm;
        // j changes here, and everything from the next step down to the cc update is built from
        // this new j together with bE, bl and aL.
        this.state.j ^= this.state.ao;
        this.state.ao = this.state.j & this.state.bE;
        // bm and bO get the same value, j & bE & ~bl; they are altered independently below, so
        // both copies are needed.
        this.state.bm = this.state.ao & ~this.state.bl;
        this.state.bO = this.state.ao & ~this.state.bl;
        this.state.bH ^= this.state.ao;
        this.state.ao = this.state.j & ~this.state.bE;
        // ao & ~bl followed by XOR with ao equals ao & bl. Example: ao = 1100 and bl = 1010 give
        // 0100 and then 1000.
        this.state.bX = this.state.ao & ~this.state.bl;
        this.state.bX ^= this.state.ao;
        this.state.aV = this.state.ao ^ this.state.bl;
        this.state.s = this.state.aL & ~this.state.aV;
        this.state.aT = this.state.aL & this.state.aV;
        this.state.aT ^= this.state.bH;
        this.state.ao &= this.state.aL;
        this.state.ao ^= this.state.bX;
        this.state.bX = this.state.bE ^ this.state.j;
        this.state.bH = this.state.bX & ~this.state.aL;
        this.state.bV = this.state.bX ^ this.state.bV;
        this.state.bh = this.state.aL & this.state.bV;
        this.state.am = this.state.aL & ~this.state.bV;
        this.state.am ^= this.state.j;
        // aw = bE | j, so bu = aw & ~j is bE & ~j. aw itself stays in use for bm, aI and bO below.
        this.state.aw = this.state.bE | this.state.j;
        this.state.bu = this.state.aw & ~this.state.j;
        this.state.bN = this.state.aL | this.state.bu;
        this.state.bN ^= this.state.aV;
        // ci takes bu before bu is rebuilt from ci & aL, and ci is then masked by aL itself, so
        // these three steps must stay in this order.
        this.state.ci ^= this.state.bu;

        this.state.bu = this.state.ci & this.state.aL;
        this.state.bu ^= this.state.j;
        this.state.ci &= this.state.aL;
        this.state.bm ^= this.state.aw;
        this.state.ci ^= this.state.bm;
        this.state.aI ^= this.state.aw;
        this.state.aI &= ~this.state.aL;
        this.state.bm = this.state.j & ~this.state.bl;
        this.state.bm ^= this.state.bE;
        this.state.bm &= ~this.state.aL;
        this.state.bm ^= this.state.bV;
        // bV = bE & ~j is the value bu held earlier. It is combined into bO and s, then, with bl
        // cleared and j XOR-ed in, folded into cc.
        this.state.bV = this.state.bE & ~this.state.j;
        this.state.bO ^= this.state.bV;
        this.state.s ^= this.state.bO;
        this.state.bO = this.state.bV & ~this.state.bl;
        this.state.bO ^= this.state.aw;
        this.state.bh ^= this.state.bO;
        this.state.bH ^= this.state.bO;
        this.state.bV = this.state.bV & ~this.state.bl;
        this.state.bV ^= this.state.j;
        this.state.cc ^= this.state.bV;
        this.state.bV = this.state.j ^ this.state.bl;
        this.state.bV = this.state.aL | this.state.bV;
        this.state.bV ^= this.state.bX;
        // aQ picks up bR, is masked by ac and mixed with aS, then folded into ap. Only afterwards
        // is aQ reused for a new value built from bw, E, M and g.
        this.state.aQ ^= this.state.bR;
        this.state.aQ &= this.state.ac;
        this.state.aQ ^= this.state.aS;
        this.state.ap ^= this.state.aQ;
        this.state.aQ = this.state.bw ^ this.state.E;
        this.state.aQ &= ~this.state.M;
        this.state.aQ ^= this.state.bw;
        this.state.aQ |= this.state.g;
        this.state.bw = this.state.ai & ~this.state.E;
        this.state.an ^= this.state.bw;
        this.state.an |= this.state.g;
        this.state.aS = this.state.bw & this.state.M;
        this.state.aS = this.state.ch ^ this.state.aS;
        this.state.aS |= this.state.g;
        this.state.aS ^= this.state.bw;
        this.state.aS = this.state.o & this.state.aS;
        this.state.aS ^= this.state.bJ;
        // aS gets H XOR-ed in and is the main input from here to the aI update below; most of the
        // following values are masks of af, P and d against aS.
        this.state.aS ^= this.state.H;
        this.state.ci &= ~this.state.aS;
        this.state.ci ^= this.state.bH;
        // bH first holds aS & ~P. It is used for bJ, XOR-ed with af and folded into n, and then
        // rebuilt as P | aS for the rest of this group.
        this.state.bH = this.state.aS & ~this.state.P;
        this.state.bJ = this.state.af & this.state.bH;
        this.state.bH ^= this.state.af;
        this.state.n ^= this.state.bH;
        this.state.cc |= this.state.aS;
        this.state.bH = this.state.P | this.state.aS;
        this.state.bw = this.state.af & ~this.state.bH;
        this.state.bw ^= this.state.aS;
        this.state.bw &= this.state.d;
        this.state.ch = this.state.af & this.state.bH;
        this.state.bR = this.state.af & ~this.state.bH;
        this.state.bX = this.state.d & ~this.state.bR;
        this.state.bX ^= this.state.by;
        this.state.by = this.state.bH & ~this.state.aS;
        this.state.bO = this.state.bH ^ this.state.af;
        this.state.aw = this.state.d | this.state.bO;
        this.state.bB = this.state.bH ^ this.state.bB;
        this.state.bw ^= this.state.bB;
        // bB = aS & P, so bI = aS & ~bB equals aS & ~P. Example: aS = 1110 and P = 0110 give bB =
        // 0110 and bI = 1000.
        this.state.bB = this.state.aS & this.state.P;
        this.state.aV = this.state.d | this.state.bB;
        this.state.aW = this.state.bB ^ this.state.af;
        this.state.aW ^= this.state.d;
        this.state.bI = this.state.aS & ~this.state.bB;
        this.state.bJ ^= this.state.bI;
        this.state.au = this.state.bI ^ this.state.au;
        this.state.au |= this.state.d;
        this.state.au ^= this.state.af;
        this.state.bU ^= this.state.bI;
        this.state.bI = this.state.d & ~this.state.bU;
        // bc = P ^ aS is read by ch, bZ and bU before it is replaced by af & ~bc, so those readers
        // have to come first.
        this.state.bc = this.state.P ^ this.state.aS;
        this.state.ch ^= this.state.bc;
        this.state.ch |= this.state.d;
        this.state.bZ = this.state.af & this.state.bc;
        this.state.bZ ^= this.state.bB;
        this.state.bZ &= ~this.state.d;
        this.state.bZ ^= this.state.bU;
        this.state.bU = this.state.af & this.state.bc;
        this.state.bU ^= this.state.by;
        this.state.bU = this.state.d & ~this.state.bU;
        this.state.bc = this.state.af & ~this.state.bc;
        this.state.bc ^= this.state.bH;
        this.state.bc |= this.state.d;
        this.state.bc ^= this.state.bR;
        this.state.aB ^= this.state.aS;
        this.state.ch ^= this.state.aB;
        this.state.bx ^= this.state.aB;
        this.state.bu |= this.state.aS;
        this.state.bu ^= this.state.ao;
        this.state.ao = this.state.d & ~this.state.aS;
        this.state.ao ^= this.state.bJ;
        this.state.s &= ~this.state.aS;
        this.state.s ^= this.state.aT;
        this.state.am &= ~this.state.aS;
        this.state.am ^= this.state.bV;
        // bV = af & ~aS followed by bV ^= aS equals af | aS, since the first part has no bits in
        // common with aS. Example: af = 1010 and aS = 0110 give 1000 and then 1110.
        this.state.bV = this.state.af & ~this.state.aS;
        this.state.bV ^= this.state.aS;
        this.state.bU ^= this.state.bV;
        this.state.bV |= this.state.d;
        this.state.bh &= ~this.state.aS;
        this.state.bh ^= this.state.bm;
        this.state.aI |= this.state.aS;
        this.state.aI ^= this.state.bN;
        // This group, driven by E, ax, ah, be, ce and M, updates at and the temporaries ah and bN.
        // ax is first read into bN and only then masked by ~E in place.
        this.state.bN = this.state.ax & ~this.state.E;
        this.state.bN ^= this.state.ah;
        this.state.ah = this.state.bN & this.state.M;
        this.state.at ^= this.state.bN;
        this.state.bN = this.state.be & ~this.state.E;
        this.state.bN ^= this.state.ce;
        this.state.ah ^= this.state.bN;
        this.state.ah |= this.state.g;
        this.state.ax &= ~this.state.E;
        this.state.ax ^= this.state.be;
        this.state.ax &= this.state.M;
        // ce is rebuilt as E ^ ak after its old value was last used in bN. It feeds cg and aJ,
        // which in turn feed bL and bk.
        this.state.ce = this.state.E ^ this.state.ak;
        this.state.cg ^= this.state.ce;
        this.state.bL ^= this.state.cg;
        this.state.aJ ^= this.state.ce;
        this.state.bk ^= this.state.aJ;
        this.state.bk = this.state.U & ~this.state.bk;
        this.state.bk ^= this.state.ap;
        // l takes the finished bk, after which bk is rebuilt as E | ai with aO mixed in, for use
        // by ar and ax.
        this.state.l ^= this.state.bk;
        this.state.bk = this.state.E | this.state.ai;
        this.state.bk ^= this.state.aO;
        this.state.ar ^= this.state.bk;
        this.state.ax ^= this.state.bk;
        this.state.ah ^= this.state.ax;
        this.state.ax = this.state.E | this.state.ai;
        this.state.ax ^= this.state.w;
        this.state.ax &= ~this.state.M;
        this.state.ax |= this.state.g;
        this.state.ax ^= this.state.ar;
        this.state.ax = this.state.o & ~this.state.ax;
        this.state.ar = this.state.E | this.state.be;
        this.state.ar &= this.state.M;
        this.state.ar ^= this.state.bN;
        this.state.aQ ^= this.state.ar;
        this.state.aA ^= this.state.aQ;
        // D changes here, and aA is then reused as T ^ D. The following groups read the new D when
        // building aR, bj, bP and bd.
        this.state.D ^= this.state.aA;
        this.state.aA = this.state.T ^ this.state.D;
        this.state.aR |= this.state.D;
        this.state.aR ^= this.state.av;
        // av must read aR before the next step overwrites it. Together they split aR ^ br: av
        // keeps aR's bits outside br, and aR then keeps br's bits outside the old aR.
        this.state.av = this.state.aR & ~this.state.br;
        this.state.aR = this.state.br & ~this.state.aR;
        this.state.bj &= ~this.state.D;
        this.state.bj ^= this.state.bg;
        this.state.av ^= this.state.bj;
        this.state.I ^= this.state.av;
        this.state.aR ^= this.state.bj;
        this.state.bT ^= this.state.aR;
        this.state.bP &= ~this.state.D;
        this.state.bP ^= this.state.aH;
        // Same split for bP against br: aH takes bP & ~br, then bP becomes br & ~bP, and both are
        // later combined with bd.
        this.state.aH = this.state.bP & ~this.state.br;
        this.state.bP = this.state.br & ~this.state.bP;
        this.state.aR = this.state.T & ~this.state.D;
        this.state.bj = this.state.aR & ~this.state.L;
        this.state.av = this.state.aR & ~this.state.L;
        this.state.bg = this.state.T & this.state.D;
        this.state.aQ = this.state.D & ~this.state.bg;
        this.state.ar = this.state.L | this.state.aQ;
        // D | T with D's bits cleared leaves T & ~D. Example: D = 1100 and T = 1010 give 1110 and
        // then 0010.
        this.state.bN = this.state.D | this.state.T;
        this.state.bN &= ~this.state.D;
        this.state.bd |= this.state.D;
        this.state.bd ^= this.state.bq;
        this.state.aH ^= this.state.bd;
        // ak is rewritten only here, after every earlier read of it in this method, so all of
        // those reads saw the value ak had when transform was called.
        this.state.ak ^= this.state.aH;
        this.state.bP ^= this.state.bd;
        this.state.aa ^= this.state.bP;
        this.state.bP = this.state.D & ~this.state.T;
        this.state.bs ^= this.state.E;
        this.state.aq ^= this.state.bs;
        this.state.aq &= ~this.state.M;
        this.state.aq ^= this.state.bW;
        this.state.aq &= this.state.U;
        this.state.aq ^= this.state.bL;
        // aj changes here. The long group that follows combines the new aj with p, F, x, h and N,
        // and writes its results into bD, bG, Y, ac and G.
        this.state.aj ^= this.state.aq;
        this.state.aq = this.state.F | this.state.aj;
        this.state.bL = this.state.p & ~this.state.aj;
        this.state.bW = this.state.p & ~this.state.aj;
        this.state.bs = this.state.p & this.state.aj;
        this.state.bs = this.state.F & ~this.state.bs;
        this.state.bD ^= this.state.aj;
        // bd = aj & ~x, so bq = aj & ~bd is aj & x, the same value ap receives a few steps later.
        // Example: aj = 1101 and x = 0110 give bd = 1001 and bq = 0100.
        this.state.bd = this.state.aj & ~this.state.x;
        this.state.aH = this.state.p & this.state.bd;
        this.state.bq = this.state.aj & ~this.state.bd;
        this.state.bk = this.state.F & ~this.state.bq;
        this.state.aO = this.state.p & ~this.state.bd;
        this.state.aO ^= this.state.bd;
        this.state.ap = this.state.aj & this.state.x;
        this.state.aJ = this.state.ap ^ this.state.p;
        this.state.aq ^= this.state.aJ;
        this.state.aJ &= this.state.F;
        this.state.ce = this.state.p & this.state.aj;
        this.state.cg = this.state.p & ~this.state.aj;
        this.state.cg &= this.state.F;
        this.state.cg ^= this.state.bK;
        this.state.cg = this.state.h & ~this.state.cg;
        this.state.bK = this.state.p & ~this.state.aj;
        this.state.bK ^= this.state.bd;
        this.state.bd = this.state.p & this.state.aj;
        this.state.bd ^= this.state.ap;
        this.state.bm = this.state.bd & this.state.F;
        this.state.aT = this.state.bd & ~this.state.F;
        this.state.aT ^= this.state.bd;
        this.state.aT = this.state.h & this.state.aT;
        this.state.aT = this.state.N | this.state.aT;
        // bd now takes p & aj, its third value in this group; it is later XOR-ed with bD, masked
        // by F and mixed with bK, and each reuse starts only after the previous value has been
        // read.
        this.state.bd = this.state.p & this.state.aj;
        this.state.bJ = this.state.p & ~this.state.aj;
        this.state.bJ ^= this.state.ap;
        this.state.bJ &= this.state.F;
        this.state.bJ ^= this.state.bD;
        this.state.bJ = this.state.h & this.state.bJ;
        this.state.bD = this.state.x ^ this.state.aj;
        this.state.bd ^= this.state.bD;
        this.state.bd &= ~this.state.F;
        this.state.bd ^= this.state.bK;
        this.state.ap = this.state.p & ~this.state.bD;
        this.state.ap &= this.state.F;
        this.state.bL ^= this.state.bD;
        this.state.bm ^= this.state.bL;
        this.state.bm = this.state.h & this.state.bm;
        this.state.bm = this.state.aq ^ this.state.bm;
        this.state.aJ ^= this.state.bD;
        this.state.bG ^= this.state.aJ;
        this.state.aJ = this.state.aj & ~this.state.bg;
        this.state.bD = this.state.x & ~this.state.aj;
        this.state.aq = this.state.F & ~this.state.bD;
        this.state.aq ^= this.state.bK;
        this.state.aq = this.state.h & this.state.aq;
        this.state.bW = this.state.bD ^ this.state.bW;
        this.state.bK = this.state.F & ~this.state.bW;
        this.state.bK ^= this.state.bq;
        this.state.aq ^= this.state.bK;
        this.state.aq &= ~this.state.N;
        this.state.aq ^= this.state.bm;
        // Y takes the result built from aq, bK and bm. From here aq is not read again until it is
        // reused as N & ~al.
        this.state.Y ^= this.state.aq;
        this.state.bW = this.state.F & ~this.state.bW;
        this.state.bW ^= this.state.aO;
        this.state.cg ^= this.state.bW;
        this.state.bW = this.state.bD | this.state.aj;
        this.state.ce ^= this.state.bW;
        this.state.bs ^= this.state.ce;
        this.state.bs = this.state.h & this.state.bs;
        this.state.bs = this.state.bk ^ this.state.bs;
        this.state.bs |= this.state.N;
        this.state.bs ^= this.state.bG;
        this.state.bs ^= this.state.C;
        this.state.aH ^= this.state.bW;
        this.state.ap ^= this.state.aH;
        this.state.bJ ^= this.state.ap;
        this.state.bJ &= ~this.state.N;
        this.state.bJ ^= this.state.cg;
        // ac changes here, so later reads of ac, such as the ac & ~a values, see this updated
        // value.
        this.state.ac ^= this.state.bJ;
        this.state.bJ = this.state.p & this.state.bD;
        this.state.bJ ^= this.state.bD;
        this.state.bJ = this.state.h & ~this.state.bJ;
        this.state.bJ ^= this.state.bd;
        this.state.aT ^= this.state.bJ;
        this.state.G ^= this.state.aT;
        // be loses E's bits and takes ai, M, g and at; the result joins ax and is folded into ad,
        // whose new value then clears bits of W and sets aN.
        this.state.be = this.state.be & ~this.state.E;
        this.state.be = this.state.ai ^ this.state.be;
        this.state.be &= this.state.M;
        this.state.be |= this.state.g;
        this.state.be ^= this.state.at;
        this.state.ax ^= this.state.be;
        this.state.ad ^= this.state.ax;
        this.state.W &= ~this.state.ad;
        this.state.aN = this.state.ad & ~this.state.aN;
        this.state.ax = this.state.E | this.state.ai;
        this.state.ax = this.state.M & ~this.state.ax;
        this.state.an ^= this.state.ax;
        this.state.an = this.state.o & this.state.an;
        this.state.an = this.state.ah ^ this.state.an;
        // Z changes here and bM takes it at once; the group that follows builds many combinations
        // of Z with f, B and br.
        this.state.Z ^= this.state.an;
        this.state.bM ^= this.state.Z;

        this.state.an = this.state.f | this.state.Z;
        this.state.ah = this.state.B | this.state.an;
        this.state.ah = this.state.br | this.state.ah;
        this.state.an = this.state.B | this.state.an;
        // ax = Z & ~f, so bJ = Z & ~ax equals Z & f. Example: Z = 1110 and f = 0101 give ax = 1010
        // and bJ = 0100.
        this.state.ax = this.state.Z & ~this.state.f;
        this.state.be = this.state.ax & ~this.state.B;
        this.state.at = this.state.ax & ~this.state.br;
        this.state.aT = this.state.ax ^ this.state.B;
        this.state.aT = this.state.aT ^ this.state.br;
        this.state.bJ = this.state.Z & ~this.state.ax;
        this.state.bd = this.state.br | this.state.bJ;
        this.state.bd = this.state.Z ^ this.state.bd;
        this.state.bD = this.state.bJ ^ this.state.B;
        this.state.bD = this.state.bD & ~this.state.br;
        this.state.bD = this.state.cb ^ this.state.bD;
        this.state.an = this.state.bJ ^ this.state.an;
        this.state.an = this.state.an & ~this.state.br;
        this.state.an = this.state.Z ^ this.state.an;
        this.state.bJ = this.state.ax & ~this.state.B;
        this.state.cb = this.state.B | this.state.ax;
        // ay takes cb while cb is still B | ax; cb is then rebuilt as Z & ~B for the cf and cb
        // combinations below.
        this.state.ay = this.state.cb ^ this.state.ay;
        this.state.cb = this.state.Z & ~this.state.B;
        this.state.cg = this.state.Z & this.state.f;
        this.state.ap = this.state.f ^ this.state.Z;
        this.state.aH = this.state.ap & ~this.state.B;
        this.state.aH = this.state.cg ^ this.state.aH;
        this.state.cf = this.state.aH ^ this.state.cf;
        this.state.aH = this.state.ap & ~this.state.B;
        this.state.aH = this.state.ax ^ this.state.aH;
        this.state.cb = this.state.ap ^ this.state.cb;
        this.state.cb = this.state.br | this.state.cb;
        // ax is redefined as f & ~Z only after every read of Z & ~f is done; from here cg, bG, bJ
        // and be read the new ax.
        this.state.ax = this.state.f & ~this.state.Z;
        this.state.cg = this.state.B | this.state.ax;
        this.state.cg = this.state.ap ^ this.state.cg;
        this.state.cb = this.state.cg ^ this.state.cb;
        this.state.cg = this.state.B | this.state.ax;
        this.state.cg = this.state.f ^ this.state.cg;
        this.state.bW = this.state.br | this.state.cg;
        this.state.at = this.state.cg ^ this.state.at;
        this.state.cg = this.state.ax | this.state.Z;
        this.state.bG = this.state.cg & ~this.state.B;
        this.state.bA = this.state.bG ^ this.state.bA;
        this.state.ah = this.state.bG ^ this.state.ah;
        this.state.bG = this.state.cg & ~this.state.B;
        this.state.bG = this.state.Z ^ this.state.bG;
        this.state.bW = this.state.bG ^ this.state.bW;
        this.state.bG = this.state.cg & ~this.state.B;
        this.state.bG = this.state.ap ^ this.state.bG;
        this.state.bG |= this.state.br;
        this.state.bJ = this.state.cg ^ this.state.bJ;
        this.state.bG = this.state.bJ ^ this.state.bG;
        this.state.bJ = this.state.ax & ~this.state.B;
        this.state.bJ = this.state.ap ^ this.state.bJ;
        this.state.bJ |= this.state.br;
        this.state.bJ ^= this.state.bM;
        this.state.be = this.state.ax ^ this.state.be;
        this.state.be = this.state.be ^ this.state.br;
        // b, z and r are first read here before being written in this method, so this chain
        // depends on the values those fields held when transform was called, including whatever an
        // earlier call left in them.
        this.state.b = this.state.r & ~this.state.b;
        this.state.z = this.state.b & ~this.state.z;
        this.state.z = this.state.H & ~this.state.z;
        this.state.aC ^= this.state.z;
        this.state.aC = this.state.aC | this.state.al;
        this.state.aC ^= this.state.aZ;
        // m changes here and drives the following group together with e, bi, bQ, K, u and C; m
        // changes again later when bu is XOR-ed in.
        this.state.m ^= this.state.aC;
        this.state.aC = this.state.m & ~this.state.aX;
        this.state.aC = this.state.aC & ~this.state.K;
        this.state.aZ = this.state.m & this.state.e;
        this.state.aZ = this.state.u ^ this.state.aZ;
        this.state.z = this.state.e ^ this.state.m;
        // m & ~bi followed by XOR with bi equals m | bi. Example: m = 1100 and bi = 1010 give 0100
        // and then 1110; the result is then OR-ed with K.
        this.state.H = this.state.m & ~this.state.bi;
        this.state.H = this.state.bi ^ this.state.H;
        this.state.H = this.state.H | this.state.K;
        this.state.b = this.state.m & this.state.e;
        this.state.b = this.state.as ^ this.state.b;
        this.state.as = this.state.m & ~this.state.bQ;
        this.state.as = this.state.bi ^ this.state.as;
        this.state.r = this.state.as | this.state.K;
        this.state.r = this.state.z ^ this.state.r;
        this.state.as = this.state.as | this.state.K;
        this.state.as = this.state.b ^ this.state.as;
        this.state.as = this.state.C | this.state.as;
        this.state.b = this.state.m & ~this.state.u;
        this.state.b = this.state.aU ^ this.state.b;
        this.state.H = this.state.b ^ this.state.H;
        this.state.ba = this.state.m & this.state.ba;
        this.state.ba = this.state.K | this.state.ba;
        this.state.b = this.state.m & ~this.state.e;
        this.state.b = this.state.bQ ^ this.state.b;
        this.state.ba = this.state.b ^ this.state.ba;
        this.state.as = this.state.ba ^ this.state.as;
        this.state.bz = this.state.m & ~this.state.bz;
        this.state.bz = this.state.aX ^ this.state.bz;
        this.state.aC = this.state.bz ^ this.state.aC;
        this.state.bz = this.state.m & ~this.state.bQ;
        this.state.bz = this.state.bz & ~this.state.K;
        this.state.bz = this.state.aZ ^ this.state.bz;
        this.state.bz = this.state.bz & ~this.state.C;
        this.state.bz = this.state.r ^ this.state.bz;
        this.state.bQ = this.state.m & this.state.bQ;
        this.state.bQ = this.state.bi ^ this.state.bQ;
        this.state.az = this.state.bQ ^ this.state.az;
        this.state.az = this.state.C | this.state.az;
        this.state.az = this.state.H ^ this.state.az;
        this.state.H = this.state.ag & ~this.state.az;
        this.state.H = this.state.as ^ this.state.H;
        // al changes here. The group below derives most of its values from al, F, N, ad and V, and
        // updates W, m, E, bo, A, cc, O, i, ai and k.
        this.state.al ^= this.state.H;
        this.state.H = this.state.F & ~this.state.al;
        this.state.bi = this.state.N & ~this.state.H;
        this.state.r = this.state.H ^ this.state.N;
        this.state.r = this.state.r & ~this.state.ad;
        this.state.aZ = this.state.N & this.state.H;
        this.state.aZ = this.state.aZ & ~this.state.ad;
        this.state.aZ ^= this.state.H;
        // aX = F & ~H, so ba = N & ~aX followed by ba ^= aX equals N | aX. Example: N = 0011 and
        // aX = 0110 give 0001 and then 0111. aX is then replaced by N & ~aX before ad is OR-ed in.
        this.state.aX = this.state.F & ~this.state.H;
        this.state.ba = this.state.N & ~this.state.aX;
        this.state.ba ^= this.state.aX;
        this.state.aX = this.state.N & ~this.state.aX;
        this.state.aX = this.state.ad | this.state.aX;
        this.state.b = this.state.N & ~this.state.H;
        this.state.aU = this.state.al ^ this.state.F;
        this.state.z = this.state.N & this.state.aU;
        this.state.z ^= this.state.H;
        this.state.bM = this.state.N & this.state.aU;
        this.state.ap = this.state.aU ^ this.state.N;
        this.state.ap = this.state.ap & ~this.state.ad;
        this.state.bi ^= this.state.aU;
        this.state.aX ^= this.state.bi;
        this.state.aU = this.state.N & ~this.state.aU;
        this.state.aU ^= this.state.H;
        this.state.W ^= this.state.aU;
        this.state.W = this.state.V & ~this.state.W;
        this.state.aU = this.state.al & this.state.F;
        this.state.aU = this.state.N & this.state.aU;
        this.state.aU ^= this.state.F;
        this.state.aU = this.state.ad | this.state.aU;
        this.state.H = this.state.N & ~this.state.al;
        this.state.aU ^= this.state.H;
        this.state.bu = this.state.al & ~this.state.bu;
        this.state.bu ^= this.state.am;
        this.state.m ^= this.state.bu;
        this.state.ci &= ~this.state.al;
        this.state.ci ^= this.state.aI;
        // E is rewritten here, so every later read of E sees the new value, while the groups above
        // all used E as it stood after the earlier XOR with aA.
        this.state.E ^= this.state.ci;
        this.state.ci = this.state.al | this.state.F;
        this.state.bo ^= this.state.ci;
        this.state.bu = this.state.ad & ~this.state.bo;
        this.state.bu ^= this.state.ba;
        this.state.bu = this.state.V & ~this.state.bu;
        this.state.bo = this.state.ad | this.state.bo;
        this.state.am = this.state.ad & ~this.state.ci;
        this.state.am ^= this.state.bi;
        this.state.am = this.state.V & this.state.am;
        this.state.bi = this.state.N & this.state.al;
        this.state.bh = this.state.al & ~this.state.bh;
        this.state.bh ^= this.state.aI;
        this.state.A ^= this.state.bh;
        this.state.bh = this.state.Y & this.state.A;
        this.state.aI = this.state.I ^ this.state.A;
        this.state.H = this.state.I & this.state.A;
        // cg = I & ~A, so bk = A | cg equals A | I, the same value aO gets two steps later. Both
        // copies are kept because they are changed independently below.
        this.state.cg = this.state.I & ~this.state.A;
        this.state.bk = this.state.A | this.state.cg;
        this.state.ce = this.state.A & ~this.state.I;
        this.state.aO = this.state.A | this.state.I;
        this.state.aq = this.state.N & ~this.state.al;
        this.state.aq ^= this.state.al;
        this.state.bm = this.state.aq & ~this.state.ad;
        this.state.cc = this.state.al & this.state.cc;
        this.state.cc ^= this.state.s;
        this.state.O ^= this.state.cc;
        this.state.bt ^= this.state.al;
        this.state.aN ^= this.state.bt;
        this.state.ap ^= this.state.bt;
        this.state.ap = this.state.V & this.state.ap;
        this.state.ap ^= this.state.aN;
        this.state.aN = this.state.al & ~this.state.F;
        this.state.bM ^= this.state.aN;
        this.state.r ^= this.state.bM;
        this.state.W ^= this.state.r;
        this.state.bv ^= this.state.aN;
        this.state.bv &= ~this.state.ad;
        this.state.bv ^= this.state.z;
        this.state.bv = this.state.V & this.state.bv;
        this.state.bv ^= this.state.aZ;
        this.state.bv = this.state.aL | this.state.bv;
        this.state.bi ^= this.state.aN;
        this.state.bi = this.state.V & ~this.state.bi;
        this.state.bi ^= this.state.aX;
        this.state.bv ^= this.state.bi;
        this.state.i ^= this.state.bv;
        this.state.bv = this.state.N & this.state.aN;
        this.state.bv ^= this.state.aN;
        this.state.bv &= ~this.state.ad;
        this.state.bv ^= this.state.ci;
        this.state.bu ^= this.state.bv;
        this.state.bu &= ~this.state.aL;
        this.state.bu ^= this.state.W;
        this.state.bu ^= this.state.ag;
        this.state.b ^= this.state.aN;
        this.state.bm ^= this.state.b;
        this.state.am ^= this.state.bm;
        this.state.aN = this.state.F | this.state.aN;
        this.state.bm = this.state.aN ^ this.state.N;
        this.state.bm = this.state.bm & ~this.state.ad;
        this.state.bm ^= this.state.aq;
        this.state.bm = this.state.V & ~this.state.bm;
        this.state.bm ^= this.state.aU;
        this.state.bm = this.state.aL | this.state.bm;
        this.state.bm ^= this.state.ap;
        // ai changes here, and the following assignments to bm, ap, aU, aq, b and W read the new
        // ai.
        this.state.ai ^= this.state.bm;
        // E | ai followed by XOR with ai leaves E & ~ai. Example: E = 1010 and ai = 0110 give 1110
        // and then 1000. ap, aq and W all receive ai & ~E and are then modified separately.
        this.state.bm = this.state.E | this.state.ai;
        this.state.bm = this.state.ai ^ this.state.bm;
        this.state.ap = this.state.ai & ~this.state.E;
        this.state.aU = this.state.ai & ~this.state.bs;
        this.state.aq = this.state.ai & ~this.state.E;
        this.state.b = this.state.E | this.state.ai;
        this.state.W = this.state.ai & ~this.state.E;
        this.state.aN = this.state.N & this.state.aN;
        this.state.aN = this.state.ci ^ this.state.aN;
        this.state.bo ^= this.state.aN;
        this.state.bo = this.state.V & this.state.bo;
        this.state.aN = this.state.ad | this.state.aN;
        this.state.aN = this.state.ba ^ this.state.aN;
        this.state.bo = this.state.aN ^ this.state.bo;
        this.state.bo = this.state.bo & ~this.state.aL;
        this.state.bo = this.state.am ^ this.state.bo;
        this.state.k ^= this.state.bo;
        this.state.az = this.state.az & ~this.state.ag;
        this.state.az = this.state.as ^ this.state.az;
        // ab changes here and is combined with D, T, L, bg, bP, aA, aQ, aj and h in the group that
        // ends with the updates of c, e, q and w.
        this.state.ab ^= this.state.az;
        this.state.az = this.state.D ^ this.state.ab;
        this.state.az = this.state.az & ~this.state.L;
        this.state.as = this.state.ab & this.state.bg;
        this.state.as = this.state.as & ~this.state.L;
        this.state.bo = this.state.ab & this.state.bP;
        this.state.bo ^= this.state.aA;
        this.state.bo = this.state.bo & ~this.state.L;
        this.state.am = this.state.ab & this.state.aA;
        this.state.am ^= this.state.aA;
        this.state.aN = this.state.ab & ~this.state.D;
        this.state.aN = this.state.aN & this.state.L;
        this.state.ba = this.state.ab & ~this.state.T;
        this.state.bj ^= this.state.ba;
        this.state.bj = this.state.aj & this.state.bj;
        this.state.ba = this.state.ab & ~this.state.T;
        this.state.ba ^= this.state.aQ;
        this.state.bo ^= this.state.ba;
        this.state.bj ^= this.state.bo;
        this.state.bj =this.state.bj | this.state.h;
        this.state.bo = this.state.aR ^ this.state.ab;
        this.state.bo ^= this.state.L;
        this.state.ba = this.state.ab & ~this.state.D;
        this.state.ba = this.state.D ^ this.state.ba;
        this.state.ci = this.state.ba & ~this.state.L;
        this.state.ci ^= this.state.aA;
        this.state.ba = this.state.L | this.state.ba;
        this.state.ba = this.state.ab ^ this.state.ba;
        this.state.ba = this.state.aj & this.state.ba;
        this.state.ba ^= this.state.ci;
        this.state.bj = this.state.ba ^ this.state.bj;
        // c changes here. bj, ba and bv each take c & ~bT, and bv is then XOR-ed with c, which
        // leaves c & bT. Example: c = 1100 and bT = 0100 give 1000 and then 0100.
        this.state.c ^= this.state.bj;
        this.state.bj = this.state.c & ~this.state.bT;
        this.state.ba = this.state.c & ~this.state.bT;
        this.state.ci = this.state.cg & this.state.c;
        this.state.ci = this.state.k | this.state.ci;
        this.state.bv = this.state.c & ~this.state.bT;
        this.state.bv = this.state.c ^ this.state.bv;
        this.state.bi = this.state.aI & ~this.state.c;
        this.state.aX = this.state.c & ~this.state.ce;
        this.state.aX = this.state.aX & ~this.state.k;
        this.state.aZ = this.state.ab & ~this.state.D;
        this.state.aZ = this.state.bg ^ this.state.aZ;
        this.state.av ^= this.state.aZ;
        this.state.av = this.state.aj & this.state.av;
        this.state.aZ = this.state.ab & this.state.bg;
        this.state.aZ = this.state.aA ^ this.state.aZ;
        this.state.z = this.state.ab & this.state.T;
        this.state.aN = this.state.z ^ this.state.aN;
        this.state.aN = this.state.aj & this.state.aN;
        this.state.aN = this.state.as ^ this.state.aN;
        this.state.aN = this.state.h | this.state.aN;
        this.state.z = this.state.L | this.state.z;
        this.state.z = this.state.am ^ this.state.z;
        this.state.av = this.state.z ^ this.state.av;
        this.state.aR = this.state.ab & this.state.aR;
        this.state.aR = this.state.D ^ this.state.aR;
        this.state.ar = this.state.aR ^ this.state.ar;
        this.state.ar = this.state.aj & ~this.state.ar;
        this.state.bP ^= this.state.ab;
        this.state.aR = this.state.ab & ~this.state.bg;
        this.state.aR ^= this.state.bN;
        this.state.aR = this.state.L & ~this.state.aR;
        this.state.aR ^= this.state.aZ;
        this.state.aJ ^= this.state.aR;
        this.state.aN ^= this.state.aJ;
        // e changes here, and the following group computes masks of e, A and Y. The temporary bN
        // must be read by every step that needs e & ~A before it is itself replaced with Y & ~bN.
        this.state.e ^= this.state.aN;
        this.state.aN = this.state.m & this.state.e;
        this.state.aJ = this.state.e & this.state.A;
        this.state.aR = this.state.Y & this.state.aJ;
        this.state.bh ^= this.state.aJ;
        this.state.bN = this.state.e & ~this.state.A;
        // bN = e & ~A here, so z = e & ~bN equals e & A. Example: e = 1110 and A = 0110 give bN =
        // 1000 and z = 0110.
        this.state.z = this.state.e & ~this.state.bN;
        this.state.am = this.state.Y & ~this.state.z;
        this.state.as = this.state.Y & ~this.state.bN;
        this.state.r = this.state.Y & this.state.bN;
        this.state.bM = this.state.Y & this.state.bN;
        this.state.bt = this.state.Y & this.state.bN;
        this.state.bt ^= this.state.A;
        this.state.aR ^= this.state.bN;
        this.state.cc = this.state.Y & this.state.bN;
        this.state.bN = this.state.Y & ~this.state.bN;
        this.state.bN ^= this.state.A;
        this.state.s = this.state.Y & ~this.state.e;
        this.state.s ^= this.state.e;
        this.state.bK = this.state.A ^ this.state.e;
        this.state.as ^= this.state.bK;
        this.state.bq = this.state.Y & ~this.state.bK;
        this.state.bq ^= this.state.aJ;
        this.state.aJ = this.state.Y & this.state.bK;
        this.state.aJ ^= this.state.z;
        this.state.z = this.state.A | this.state.e;
        this.state.cc ^= this.state.z;
        this.state.am ^= this.state.z;
        this.state.bL = this.state.Y & ~this.state.e;
        this.state.bL ^= this.state.bK;
        this.state.aB = this.state.Y & ~this.state.e;
        this.state.aB ^= this.state.z;
        this.state.z = this.state.A & ~this.state.e;
        this.state.bR = this.state.Y & this.state.z;
        this.state.bM ^= this.state.z;
        this.state.bH = this.state.z | this.state.e;
        this.state.by = this.state.Y & this.state.bH;
        this.state.by ^= this.state.bK;
        this.state.bB = this.state.Y & this.state.bH;
        this.state.bB ^= this.state.A;
        this.state.bY = this.state.ab & ~this.state.aQ;
        this.state.bY ^= this.state.aA;
        this.state.bY = this.state.L | this.state.bY;
        this.state.bY = this.state.aZ ^ this.state.bY;
        this.state.ar = this.state.bY ^ this.state.ar;
        this.state.ar = this.state.ar & ~this.state.h;
        this.state.ar ^= this.state.av;
        // q changes here; ar = q & ~G followed by XOR with G equals q | G. Example: q = 0011 and G
        // = 0101 give 0010 and then 0111.
        this.state.q ^= this.state.ar;
        this.state.ar = this.state.q & ~this.state.G;
        this.state.ar = this.state.G ^ this.state.ar;
        this.state.av = this.state.q & ~this.state.G;
        this.state.bY = this.state.G ^ this.state.q;
        this.state.aZ = this.state.q & this.state.G;
        this.state.aQ = this.state.ab & ~this.state.aQ;
        this.state.aQ = this.state.bg ^ this.state.aQ;
        this.state.az ^= this.state.aQ;
        this.state.aQ = this.state.aj & ~this.state.az;
        this.state.aQ ^= this.state.bo;
        this.state.az = this.state.aj & this.state.az;
        this.state.bo = this.state.T ^ this.state.ab;
        this.state.bo = this.state.bo & ~this.state.L;
        this.state.bo ^= this.state.bP;
        this.state.az ^= this.state.bo;
        this.state.az = this.state.az & ~this.state.h;
        this.state.az ^= this.state.aQ;
        // w changes here and, with ai and E, feeds W, aQ, bP, bg, bC, aq, aD, aY, ae, bp and az.
        // az is first ai | w and is later reused as w & ~ai.
        this.state.w ^= this.state.az;
        this.state.az = this.state.ai | this.state.w;
        this.state.W ^= this.state.az;
        this.state.aQ = this.state.az & ~this.state.ai;
        this.state.aQ = this.state.E | this.state.aQ;
        this.state.bo = this.state.w & this.state.ai;
        this.state.bP = this.state.E | this.state.bo;
        this.state.bP ^= this.state.az;
        this.state.bg = this.state.E | this.state.bo;
        this.state.aA = this.state.ai & ~this.state.bo;
        this.state.bC = this.state.aA ^ this.state.E;
        this.state.aq ^= this.state.w;
        this.state.aE = this.state.w ^ this.state.ai;
        this.state.aD = this.state.E | this.state.aE;
        this.state.aD ^= this.state.bo;
        this.state.aY = this.state.aE & ~this.state.E;
        this.state.aY ^= this.state.az;
        this.state.az = this.state.w & ~this.state.ai;
        this.state.bg ^= this.state.az;
        this.state.ae = this.state.az & ~this.state.E;
        this.state.ae ^= this.state.ai;
        this.state.bp = this.state.az & ~this.state.E;
        this.state.az = this.state.az & ~this.state.E;
        this.state.az ^= this.state.aE;
        this.state.aK ^= this.state.bQ;
        this.state.aK = this.state.C | this.state.aK;
        this.state.aK ^= this.state.aC;
        this.state.aC = this.state.ag & ~this.state.aK;
        this.state.aC ^= this.state.bz;
        // X changes here and is combined with bI, au, bU, bO, aw, bZ, n and bV. aw, with bE OR-ed
        // in and bO XOR-ed in, is then folded into o.
        this.state.X ^= this.state.aC;
        this.state.bI = this.state.X | this.state.bI;
        this.state.bI ^= this.state.aV;
        this.state.bI = this.state.bE | this.state.bI;
        this.state.au = this.state.X | this.state.au;
        this.state.au ^= this.state.bx;
        this.state.bU = this.state.X | this.state.bU;
        this.state.bU ^= this.state.ao;
        this.state.bU &= ~this.state.bE;
        this.state.bO = this.state.bO & ~this.state.X;
        this.state.bO ^= this.state.aW;
        this.state.aw = this.state.X | this.state.aw;
        this.state.aw ^= this.state.bc;
        this.state.aw = this.state.bE | this.state.aw;
        this.state.aw ^= this.state.bO;
        // o changes here; aw then takes o | E and bO takes b & ~o from the new o.
        this.state.o ^= this.state.aw;
        this.state.aw = this.state.o | this.state.E;
        this.state.bO = this.state.b & ~this.state.o;
        this.state.bZ = this.state.X | this.state.bZ;
        this.state.bZ ^= this.state.ch;
        this.state.bI = this.state.bZ ^ this.state.bI;
        // a changes here, and the values below read the new a. bZ, ch, ao, bx and aV all start as
        // ac & ~a before being changed separately.
        this.state.a = this.state.bI ^ this.state.a;
        this.state.bI = this.state.G & ~this.state.a;
        this.state.bI = this.state.i & ~this.state.bI;
        this.state.bZ = this.state.ac & ~this.state.a;
        this.state.ch = this.state.ac & ~this.state.a;
        this.state.bc = this.state.ac & this.state.a;
        this.state.aW = this.state.ac & this.state.a;
        this.state.aW = this.state.E & ~this.state.aW;
        this.state.ao = this.state.ac & ~this.state.a;
        this.state.av = this.state.a & this.state.av;
        this.state.bY = this.state.bY & ~this.state.a;
        this.state.bx = this.state.ac & ~this.state.a;
        this.state.bx = this.state.bx & this.state.E;
        this.state.aV = this.state.ac & ~this.state.a;
        this.state.n = this.state.n & ~this.state.X;
        this.state.n = this.state.bX ^ this.state.n;
        this.state.n = this.state.bE | this.state.n;
        this.state.n = this.state.au ^ this.state.n;
        // K takes n, which was built from X, bX, bE and au; n is then reused for values built from
        // bb.
        this.state.K = this.state.n ^ this.state.K;
        this.state.bV = this.state.bV & ~this.state.X;
        this.state.bV = this.state.bw ^ this.state.bV;
        this.state.bU = this.state.bV ^ this.state.bU;
        // bb changes here and is the main input to the following group. That group combines bb
        // with ce, I, c, bk, aO, aI, A and k to finish n, bi, cg, bU, H, aX and ci.
        this.state.bb = this.state.bU ^ this.state.bb;
        this.state.bU = this.state.bb & this.state.ce;
        this.state.bU = this.state.bU & ~this.state.c;
        this.state.bV = this.state.ce ^ this.state.bb;
        this.state.bV = this.state.c | this.state.bV;
        this.state.bw = this.state.bb & this.state.I;
        this.state.bw = this.state.H ^ this.state.bw;
        this.state.H = this.state.bw & ~this.state.c;
        this.state.n = this.state.bb & this.state.bk;
        this.state.n = this.state.c | this.state.n;
        this.state.au = this.state.bb & ~this.state.aO;
        this.state.au = this.state.aI ^ this.state.au;
        this.state.bi = this.state.au ^ this.state.bi;
        this.state.bi = this.state.bi & ~this.state.k;
        this.state.bi = this.state.bU ^ this.state.bi;
        this.state.bU = this.state.bb & ~this.state.I;
        this.state.bU = this.state.aI ^ this.state.bU;
        this.state.n = this.state.bU ^ this.state.n;
        this.state.bU = this.state.bb & this.state.I;
        this.state.bU = this.state.I ^ this.state.bU;
        this.state.bU = this.state.c | this.state.bU;
        this.state.cg = this.state.bb & this.state.cg;
        this.state.bV = this.state.cg ^ this.state.bV;
        this.state.bV = this.state.bV | this.state.k;
        this.state.cg = this.state.bb & this.state.I;
        this.state.cg = this.state.ce ^ this.state.cg;
        this.state.cg = this.state.cg & ~this.state.c;
        this.state.cg = this.state.bw ^ this.state.cg;
        this.state.cg = this.state.cg & ~this.state.k;
        this.state.cg = this.state.n ^ this.state.cg;
        this.state.n = this.state.c | this.state.bb;
        this.state.n = this.state.k & this.state.n;
        this.state.bw = this.state.bb & ~this.state.aI;
        this.state.bw ^= this.state.I;
        this.state.bX = this.state.c | this.state.bw;
        this.state.aC = this.state.bb & ~this.state.I;
        this.state.aC = this.state.c | this.state.aC;
        this.state.aC ^= this.state.bw;
        this.state.aO = this.state.bb & ~this.state.aO;
        this.state.aO = this.state.ce ^ this.state.aO;
        this.state.bw = this.state.bb & this.state.ce;
        this.state.bw ^= this.state.A;
        this.state.bw = this.state.c | this.state.bw;
        this.state.bw ^= this.state.au;
        this.state.aX ^= this.state.bw;
        this.state.bw = this.state.bb & ~this.state.A;
        this.state.bw = this.state.aI ^ this.state.bw;
        this.state.bU ^= this.state.bw;
        this.state.n ^= this.state.bU;
        this.state.bU = this.state.k | this.state.bU;
        this.state.bU ^= this.state.aC;
        this.state.H ^= this.state.bw;
        this.state.H =this.state.H | this.state.k;
        this.state.H ^= this.state.aO;
        this.state.aO = this.state.bb & ~this.state.ce;
        this.state.aO = this.state.I ^ this.state.aO;
        this.state.aO = this.state.aO & ~this.state.c;
        this.state.bV ^= this.state.aO;
        this.state.bk = this.state.bb & this.state.bk;
        this.state.bk = this.state.ce ^ this.state.bk;
        this.state.bX ^= this.state.bk;
        this.state.ci ^= this.state.bX;
        this.state.ag = this.state.aK & ~this.state.ag;
        this.state.ag = this.state.bz ^ this.state.ag;
        // J changes here after ag is built from aK, bz and its own earlier value. cf, an, ax, aT,
        // cb, bk, ce, bA, ay, bd and bi then read the new J.
        this.state.J ^= this.state.ag;
        this.state.cf = this.state.J | this.state.cf;
        this.state.cf ^= this.state.bD;
        this.state.cf &= this.state.R;
        this.state.an &= ~this.state.J;
        this.state.an ^= this.state.be;
        this.state.ax = this.state.J | this.state.ax;
        this.state.ax ^= this.state.aT;
        this.state.aT = this.state.t & ~this.state.J;
        // aT = t & ~J, so be = t & ~aT equals t & J. Example: t = 1110 and J = 0110 give aT = 1000
        // and be = 0110.
        this.state.be = this.state.t & ~this.state.aT;
        this.state.bD = this.state.d | this.state.be;
        this.state.ag = this.state.B | this.state.be;
        this.state.be = this.state.B | this.state.be;
        this.state.be = this.state.af & this.state.be;
        this.state.bz = this.state.aT & ~this.state.B;
        this.state.bz = this.state.aT ^ this.state.bz;
        this.state.bz = this.state.af & this.state.bz;
        this.state.cb &= ~this.state.J;
        this.state.cb ^= this.state.bW;
        this.state.cf ^= this.state.cb;
        // g changes here. cf is then g | bs with bs XOR-ed out, which equals g & ~bs. Example: g =
        // 1100 and bs = 0110 give 1110 and then 1000.
        this.state.g = this.state.cf ^ this.state.g;
        this.state.cf = this.state.g | this.state.bs;
        this.state.cf = this.state.bs ^ this.state.cf;
        this.state.cb = this.state.cf & this.state.ai;
        this.state.cf &= this.state.ai;
        this.state.bW = this.state.ai & ~this.state.g;
        this.state.bW = this.state.aa & ~this.state.bW;
        this.state.aK = this.state.g | this.state.bs;
        this.state.bX = this.state.aK & ~this.state.ai;
        this.state.aK = this.state.ai | this.state.aK;
        this.state.bk = this.state.J ^ this.state.B;
        this.state.bk = this.state.af & this.state.bk;
        this.state.ce = this.state.J & ~this.state.B;
        this.state.ce = this.state.t ^ this.state.ce;
        this.state.ce = this.state.af & ~this.state.ce;
        this.state.ce = this.state.t ^ this.state.ce;
        this.state.ce = this.state.d | this.state.ce;
        this.state.ce ^= this.state.bz;
        this.state.ce &= ~this.state.l;
        this.state.bA = this.state.J | this.state.bA;
        this.state.bA = this.state.ah ^ this.state.bA;
        this.state.bA = this.state.R & ~this.state.bA;
        this.state.bA ^= this.state.an;
        // bF changes here and gates the final updates: N, T, bE and H each take a value that was
        // masked by bF or OR-ed with it.
        this.state.bF ^= this.state.bA;
        this.state.bV = this.state.bV & ~this.state.bF;
        this.state.bV ^= this.state.n;
        this.state.N = this.state.bV ^ this.state.N;
        this.state.aX = this.state.aX & ~this.state.bF;
        this.state.aX ^= this.state.ci;
        this.state.T = this.state.aX ^ this.state.T;
        this.state.aX = this.state.c & ~this.state.bF;
        this.state.bi = this.state.bF | this.state.bi;
        this.state.bi ^= this.state.cg;
        this.state.bE = this.state.bi ^ this.state.bE;
        this.state.H = this.state.bF | this.state.H;
        this.state.H = this.state.bU ^ this.state.H;
        this.state.H = this.state.H ^ this.state.R;
        this.state.bv = this.state.bv & ~this.state.bF;
        this.state.ay = this.state.J | this.state.ay;
        this.state.ay = this.state.bd ^ this.state.ay;
        this.state.ay = this.state.ay & this.state.R;
        this.state.bd = this.state.J ^ this.state.t;
        // cd has J ^ t XOR-ed in, and bU has to read this new cd before the next step replaces cd
        // with af | cd.
        this.state.cd ^= this.state.bd;
        this.state.bU = this.state.cd ^ this.state.af;
        this.state.cd = this.state.af | this.state.cd;
        this.state.bi = this.state.J & ~this.state.t;
        this.state.cg = this.state.bi ^ this.state.B;
        this.state.cg = this.state.cg ^ this.state.af;
        this.state.aP = this.state.bi ^ this.state.aP;
        this.state.be = this.state.aP ^ this.state.be;
        this.state.be = this.state.be & ~this.state.d;
        this.state.ci = this.state.bi & ~this.state.B;
        this.state.bV = this.state.bi & ~this.state.B;
        this.state.bV = this.state.aT ^ this.state.bV;
        this.state.ag = this.state.bi ^ this.state.ag;
        this.state.n = this.state.af & ~this.state.ag;
        this.state.n = this.state.bV ^ this.state.n;
        this.state.be = this.state.n ^ this.state.be;
        this.state.ag = this.state.af & this.state.ag;
        this.state.n = this.state.J & ~this.state.B;
        this.state.n = this.state.aT ^ this.state.n;
        this.state.bk = this.state.n ^ this.state.bk;
        this.state.bk = this.state.bk & ~this.state.d;
        this.state.n = this.state.J & ~this.state.B;
        this.state.n = this.state.af & ~this.state.n;
        this.state.bV = this.state.B | this.state.J;
        this.state.bV = this.state.aT ^ this.state.bV;
        // Last write of the method; bA and the other values written in this final group stay in
        // the zzca object after transform returns.
        this.state.bA = this.state.bV | this.state.af;
    }

}
