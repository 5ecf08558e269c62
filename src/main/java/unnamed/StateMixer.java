/*
 * Runs a fixed, straight-line sequence of AND, OR, XOR and AND-NOT steps over the fields of a zzca
 * object, and exposes it through the BlockTransform interface. The object is taken at construction
 * and held for the life of the mixer. Every call to transform reads its fields and writes the
 * results back, so any other holder of the same object sees the new values, and each call starts
 * from whatever the previous call left. The code has no branches, loops or array reads, so the
 * outcome depends only on the field values at entry and on the exact order of the steps. Most
 * fields are reused as temporaries and overwritten once their current value has been read, so
 * reordering almost any statement changes the result.
 */
package unnamed;

import com.google.android.gms.internal.zzca;

public final class StateMixer implements BlockTransform {
   /**
    * Set only by the constructor and never reassigned in the shown code. The reference is held as
    * given, not copied, so transform mutates the caller's object directly. If it is null, the
    * first statement of transform throws NullPointerException before any field changes.
    */
   private zzca state;

   /**
    * Stores the reference without validation. Code outside the class reaches this constructor only
    * through the public overload that takes a marker.
    */
   private StateMixer(zzca state) {
      this.state = state;
   }

   // The marker argument is ignored; it only distinguishes this public constructor.
   public StateMixer(zzca state, ConstructorMarker marker) {
      // Delegates so that both constructors set the field in one place and the field has a single
      // assignment path.
      this(state);
   }

   // Runs one round of bitwise mixing over the shared state fields; the byte arrays are not read.
   @Override
   public final void transform(byte[] input, byte[] output) {
         // Every step reads fields as they stand at that moment, after all earlier writes in this
         // call. Unary ~ binds tighter than &, so a & ~ b keeps the bits set in a and clear in b.
         // The first three steps fold aD, ci and bK into aF. Taking the low four bits aD=1100,
         // aF=1010, ci=0110 and bK=0011, aF becomes 0110, then 0110 & 1001 = 0000, then 0011, and
         // that value is XORed into F.
         this.state.aF = this.state.aD ^ this.state.aF;
         this.state.aF = this.state.ci & ~ this.state.aF;
         this.state.aF = this.state.bK ^ this.state.aF;
         // F is updated by XOR with its old value rather than overwritten. Its new value feeds
         // nearly all of the next forty steps and several much later ones, so any change to the
         // three steps above changes all of them.
         this.state.F = this.state.aF ^ this.state.F;
         // From here aF keeps p | F untouched until the x-dependent block XORs cw into it. Writing
         // aF anywhere in between would corrupt that later read.
         this.state.aF = this.state.p | this.state.F;
         this.state.bK = this.state.al | this.state.F;
         // aD holds F & al only until the step that replaces it with F & p. The two reads in
         // between, building s and then the new bK, depend on it having this value.
         this.state.aD = this.state.F & this.state.al;
         this.state.s = this.state.N & this.state.aD;
         // bZ is al ^ F and is read by the next several steps, including the one that turns cz
         // into a sum with bZ. Only after that is it reassigned to al ^ (N & F), so the
         // reassignment must stay after every read of the XOR.
         this.state.bZ = this.state.al ^ this.state.F;
         this.state.bX = this.state.N & ~ this.state.bZ;
         this.state.bX = this.state.bK ^ this.state.bX;
         this.state.W = this.state.N & this.state.bZ;
         this.state.W = this.state.bZ ^ this.state.W;
         this.state.ce = this.state.N & ~ this.state.bZ;
         this.state.aR = this.state.bZ ^ this.state.N;
         this.state.ag = this.state.N & ~ this.state.F;
         this.state.cw = this.state.N & this.state.F;
         this.state.cw = this.state.bK ^ this.state.cw;
         // bK has been read as al | F by the two steps above, so only now can it be replaced. aD
         // still holds F & al here, so the result is (F & al) ^ (N & F).
         this.state.bK = this.state.N & this.state.F;
         this.state.bK = this.state.aD ^ this.state.bK;
         this.state.aD = this.state.F & this.state.p;
         // cx is al & ~F, so cz on the step after reduces to (al & ~F) | F, which equals al | F.
         // For example, al=0101 and F=0011 give cx=0100 and cz=0111.
         this.state.cx = this.state.al & ~ this.state.F;
         this.state.cy = this.state.N & ~ this.state.cx;
         this.state.cz = this.state.cx | this.state.F;
         this.state.cA = this.state.N & this.state.cz;
         this.state.cA = this.state.cx ^ this.state.cA;
         // bR is XORed with al | F while cz still holds that value. Right after, cz is narrowed to
         // N & (al | F) and then XORed with bZ, which is still al ^ F at that point.
         this.state.bR = this.state.cz ^ this.state.bR;
         this.state.cz = this.state.N & this.state.cz;
         this.state.cz = this.state.bZ ^ this.state.cz;
         // This reuses the old cx, so cx becomes N & ~(al & ~F): the bits of N outside al, plus
         // those where F is also set.
         this.state.cx = this.state.N & ~ this.state.cx;
         this.state.bZ = this.state.N & this.state.F;
         this.state.bZ = this.state.al ^ this.state.bZ;
         this.state.cB = this.state.N & ~ this.state.F;
         // cC is F & ~al, so cD = F & ~cC on the next step simplifies to F & al. For example,
         // F=0011 and al=0101 give cC=0010 and cD=0001.
         this.state.cC = this.state.F & ~ this.state.al;
         this.state.cD = this.state.F & ~ this.state.cC;
         this.state.cy = this.state.cD ^ this.state.cy;
         // aH absorbs F & al here. It is masked with V once V is updated, and then XORed with cx
         // in the ad-dependent block.
         this.state.aH = this.state.cD ^ this.state.aH;
         this.state.cD = this.state.N & ~ this.state.cC;
         this.state.cD = this.state.cC ^ this.state.cD;
         this.state.cB = this.state.cC ^ this.state.cB;
         this.state.cE = this.state.N & ~ this.state.cC;
         this.state.cE = this.state.F ^ this.state.cE;
         this.state.cF = this.state.cC ^ this.state.N;
         // A second group starts from bP, which takes y ^ bP. y is rewritten only much later in
         // this call, so this step always sees y as it was on entry.
         this.state.bP = this.state.y ^ this.state.bP;
         // cG is built in four steps from bP, bT, ak, O and co, then XORed into bd and through bd
         // into L. O is also rewritten near the end of the call, so this chain uses its entry
         // value.
         this.state.cG = this.state.bP & this.state.bT;
         this.state.cG = this.state.ak ^ this.state.cG;
         this.state.cG = this.state.O & ~ this.state.cG;
         this.state.cG = this.state.co ^ this.state.cG;
         this.state.bd = this.state.cG ^ this.state.bd;
         this.state.L = this.state.bd ^ this.state.L;
         // bq is recomputed from bP, O, az and G and combined with aZ before being XORed into aL.
         // aZ itself becomes z ^ aZ after z absorbs bP. G is read here before its own update in
         // the x-dependent block.
         this.state.bq = this.state.bP ^ this.state.bq;
         this.state.bq = this.state.O & ~ this.state.bq;
         this.state.bq = this.state.az ^ this.state.bq;
         this.state.bq = this.state.bq & ~ this.state.G;
         this.state.z = this.state.bP ^ this.state.z;
         this.state.aZ = this.state.z ^ this.state.aZ;
         this.state.bq = this.state.aZ ^ this.state.bq;
         this.state.aL = this.state.bq ^ this.state.aL;
         // a loses the bits set in bz before it is folded into cn and bf. bz is updated only
         // later, from af, so this uses its entry value. This masked a is read again by the t
         // chain and the at step before a is next reassigned.
         this.state.a = this.state.a & ~ this.state.bz;
         this.state.cn = this.state.a ^ this.state.cn;
         this.state.bf = this.state.cn ^ this.state.bf;
         this.state.bf = this.state.ax & ~ this.state.bf;
         this.state.bf = this.state.q ^ this.state.bf;
         // Q absorbs bf here. The many steps that follow mask other fields with Q, as Q & x or Q &
         // ~x, and combine the results with A and bu, so they all see this updated Q. Q is XORed
         // again, with aw, in the bn block.
         this.state.Q = this.state.bf ^ this.state.Q;
         // bf is reused to hold bW ^ Q. It is read only once more, as the last term of ck, before
         // ck is combined into av.
         this.state.bf = this.state.bW ^ this.state.Q;
         this.state.aC = this.state.Q & ~ this.state.aC;
         this.state.bL = this.state.Q & this.state.bL;
         this.state.bL = this.state.bV ^ this.state.bL;
         this.state.bL = this.state.A & ~ this.state.bL;
         this.state.bV = this.state.Q & ~ this.state.I;
         this.state.bV = this.state.n ^ this.state.bV;
         this.state.bV = this.state.A & this.state.bV;
         this.state.n = this.state.Q & this.state.Y;
         this.state.n = this.state.ah ^ this.state.n;
         this.state.bO = this.state.Q & this.state.bO;
         this.state.bO = this.state.A & this.state.bO;
         this.state.bO = this.state.aC ^ this.state.bO;
         // ORing with bu sets every bit that is set in bu, whatever the other terms are. The same
         // bu | ... form closes cj and bV, while av instead clears bu's bits with & ~ bu. All of
         // these read bu's entry value, because bu is updated only in the ad block.
         this.state.bO = this.state.bu | this.state.bO;
         this.state.aA = this.state.Q & this.state.aA;
         this.state.aA = this.state.bI ^ this.state.aA;
         this.state.B = this.state.Q & this.state.B;
         this.state.B = this.state.A & ~ this.state.B;
         this.state.cj = this.state.Q & ~ this.state.cj;
         this.state.cj = this.state.bW ^ this.state.cj;
         this.state.cj = this.state.A & ~ this.state.cj;
         this.state.cj = this.state.aA ^ this.state.cj;
         this.state.cj = this.state.bu | this.state.cj;
         this.state.aa = this.state.Q & ~ this.state.aa;
         this.state.aa = this.state.bH ^ this.state.aa;
         this.state.bL = this.state.aa ^ this.state.bL;
         this.state.cj = this.state.bL ^ this.state.cj;
         // h takes the combined cj and is then paired with L. cj becomes h & ~L, bL becomes L | h,
         // aa becomes bL & ~L (which equals h & ~L), bH becomes h & L, and aA becomes L & ~h.
         // Together these sort each bit by whether h and L are set or clear, and the aj and D
         // steps read them.
         this.state.h = this.state.cj ^ this.state.h;
         // aD still holds F & p, so this keeps the bits of h that are not set in both F and p. The
         // result waits untouched until the x-dependent block XORs it with aF.
         this.state.aD = this.state.h & ~ this.state.aD;
         this.state.cj = this.state.h & ~ this.state.L;
         this.state.bL = this.state.L | this.state.h;
         this.state.aa = this.state.bL & ~ this.state.L;
         this.state.bH = this.state.h & this.state.L;
         this.state.aA = this.state.L & ~ this.state.h;
         this.state.aB = this.state.Q & this.state.aB;
         this.state.aB = this.state.bc ^ this.state.aB;
         this.state.bV = this.state.aB ^ this.state.bV;
         this.state.bV = this.state.bu | this.state.bV;
         this.state.bg = this.state.Q & ~ this.state.bg;
         this.state.bg = this.state.bm ^ this.state.bg;
         this.state.bg = this.state.A & this.state.bg;
         this.state.bg = this.state.n ^ this.state.bg;
         this.state.bV = this.state.bg ^ this.state.bV;
         // V is updated here. aH, which still holds aH ^ (F & al), is then narrowed to the bits of
         // V where aH is clear.
         this.state.V = this.state.bV ^ this.state.V;
         this.state.aH = this.state.V & ~ this.state.aH;
         this.state.ck = this.state.Q & this.state.ck;
         this.state.ck = this.state.J ^ this.state.ck;
         this.state.ck = this.state.A & this.state.ck;
         this.state.ck = this.state.bf ^ this.state.ck;
         this.state.bM = this.state.Q & ~ this.state.bM;
         this.state.bM = this.state.bo ^ this.state.bM;
         this.state.av = this.state.Q & ~ this.state.av;
         this.state.av = this.state.ar ^ this.state.av;
         this.state.av = this.state.A & ~ this.state.av;
         this.state.av = this.state.bM ^ this.state.av;
         this.state.av = this.state.av & ~ this.state.bu;
         this.state.av = this.state.ck ^ this.state.av;
         // cf absorbs av, and av is immediately reused as cf | bE. That reused av is read only in
         // the bn block, where it takes bR.
         this.state.cf = this.state.av ^ this.state.cf;
         this.state.av = this.state.cf | this.state.bE;
         // d clears Q's bits from its entry value and then adds bI. It is folded into B, then into
         // bO, and finally into v, so v collects both the A-gated B term and the bu-gated bO term.
         this.state.d = this.state.d & ~ this.state.Q;
         this.state.d = this.state.bI ^ this.state.d;
         this.state.B = this.state.d ^ this.state.B;
         this.state.bO = this.state.B ^ this.state.bO;
         this.state.v = this.state.bO ^ this.state.v;
         // t clears the bits of the masked a, takes bn & ~t, and then XORs in bB. bn is rewritten
         // only in the bn block, and bB is reassigned a few steps below, so both reads must come
         // first.
         this.state.t = this.state.t & ~ this.state.a;
         this.state.t = this.state.bn & ~ this.state.t;
         this.state.t = this.state.bB ^ this.state.t;
         this.state.by = this.state.t ^ this.state.by;
         // M is the pivot of the longest block. Almost every step down to the update of ad masks
         // or combines with this new M. M is XORed again, with cr, in the bn block.
         this.state.M = this.state.by ^ this.state.M;
         this.state.by = this.state.M & ~ this.state.ao;
         this.state.by = this.state.R ^ this.state.by;
         // t and by split the same value by ac: t keeps the bits where ac is clear, and by ORs ac
         // in. For example, by=0110 and ac=0011 give t=0100 and by=0111.
         this.state.t = this.state.by & ~ this.state.ac;
         this.state.by = this.state.ac | this.state.by;
         this.state.bB = this.state.cb ^ this.state.M;
         this.state.bO = this.state.bB & ~ this.state.ac;
         this.state.bh = this.state.bB ^ this.state.bh;
         this.state.B = this.state.bv ^ this.state.M;
         this.state.B = this.state.B & ~ this.state.ac;
         this.state.d = this.state.M & this.state.ci;
         this.state.d = this.state.R ^ this.state.d;
         // aK keeps its entry bits and adds M's bits before XOR with r. r is itself reassigned two
         // groups below, so the order of these reads fixes which r is used.
         this.state.aK = this.state.aK | this.state.M;
         this.state.aK = this.state.r ^ this.state.aK;
         this.state.bN = this.state.M | this.state.bN;
         this.state.bN = this.state.ba ^ this.state.bN;
         this.state.bN = this.state.bC | this.state.bN;
         // ba is reused here as af ^ M and is folded straight into aW. af still holds its entry
         // value at this point, because af is rebuilt only further down the block.
         this.state.ba = this.state.af ^ this.state.M;
         this.state.aW = this.state.ba ^ this.state.aW;
         this.state.ba = this.state.M & ~ this.state.ci;
         this.state.ba = this.state.cb ^ this.state.ba;
         this.state.aM = this.state.aM | this.state.M;
         this.state.aM = this.state.aS ^ this.state.aM;
         this.state.r = this.state.aq | this.state.M;
         this.state.r = this.state.bC | this.state.r;
         // bI is M & R, and ck takes bI with ac's bits cleared. The same bI is read again when af
         // is rebuilt, and it must keep this value until bE and j replace it.
         this.state.bI = this.state.M & this.state.R;
         this.state.ck = this.state.bI & ~ this.state.ac;
         this.state.bM = this.state.M & this.state.E;
         this.state.bM = this.state.E ^ this.state.bM;
         this.state.bO = this.state.bM ^ this.state.bO;
         this.state.bM = this.state.M & ~ this.state.aN;
         this.state.bM = this.state.R ^ this.state.bM;
         this.state.t = this.state.bM ^ this.state.t;
         this.state.t = this.state.ay | this.state.t;
         this.state.bQ = this.state.M & this.state.bQ;
         this.state.bQ = this.state.bw ^ this.state.bQ;
         // bM serves as a temporary throughout this block. This chain folds bD, aO, bC, bj, ae and
         // aW into it and XORs the result into bi, after which bM is free to be reset to M & E.
         this.state.bM = this.state.bD & ~ this.state.M;
         this.state.bM = this.state.aO ^ this.state.bM;
         this.state.bM = this.state.bM & ~ this.state.bC;
         this.state.bM = this.state.bj ^ this.state.bM;
         this.state.bM = this.state.ae & ~ this.state.bM;
         this.state.bM = this.state.aW ^ this.state.bM;
         this.state.bi = this.state.bM ^ this.state.bi;
         // aW, which until now held ba ^ aW, is rebuilt from M, E, R, ac, ba, ay, d and U. The
         // final OR with U forces U's set bits. The value is XORed with t before it goes into j.
         this.state.bM = this.state.M & this.state.E;
         this.state.bM = this.state.bM & ~ this.state.ac;
         this.state.aW = this.state.M & ~ this.state.E;
         this.state.aW = this.state.R ^ this.state.aW;
         this.state.aW = this.state.aW & ~ this.state.ac;
         this.state.aW = this.state.ba ^ this.state.aW;
         this.state.aW = this.state.aW & ~ this.state.ay;
         this.state.aW = this.state.d ^ this.state.aW;
         this.state.aW = this.state.U | this.state.aW;
         // d is reused first as M & bw, which feeds r, and then as bJ ^ (M & ~ci), which feeds ba
         // and bM. The aq and bv steps after the ad update read this second value.
         this.state.d = this.state.M & this.state.bw;
         this.state.r = this.state.d ^ this.state.r;
         this.state.r = this.state.ae & this.state.r;
         this.state.d = this.state.M & ~ this.state.ci;
         this.state.d = this.state.bJ ^ this.state.d;
         this.state.ba = this.state.ac | this.state.d;
         this.state.bM = this.state.d ^ this.state.bM;
         this.state.bU = this.state.bU | this.state.M;
         this.state.bU = this.state.aJ ^ this.state.bU;
         this.state.bU = this.state.bU & ~ this.state.bC;
         this.state.bU = this.state.aK ^ this.state.bU;
         this.state.aK = this.state.M & this.state.ci;
         this.state.aK = this.state.bJ ^ this.state.aK;
         // B starts as bv ^ M with ac cleared. Here it takes aK, which at this point is bJ ^ (M &
         // ci), then ORs in ay, XORs with bO and ORs in U.
         this.state.B = this.state.aK ^ this.state.B;
         this.state.B = this.state.ay | this.state.B;
         this.state.B = this.state.bO ^ this.state.B;
         this.state.B = this.state.B | this.state.U;
         this.state.bO = this.state.M & this.state.cb;
         this.state.bO = this.state.bJ ^ this.state.bO;
         // an first takes as ^ (M & an) and feeds bN. It is then reused as cb ^ (M & ~bJ), and
         // that second value feeds bS, ck and aN.
         this.state.an = this.state.M & this.state.an;
         this.state.an = this.state.as ^ this.state.an;
         this.state.bN = this.state.an ^ this.state.bN;
         this.state.an = this.state.M & ~ this.state.bJ;
         this.state.an = this.state.cb ^ this.state.an;
         this.state.bS = this.state.an ^ this.state.bS;
         this.state.ck = this.state.an ^ this.state.ck;
         this.state.ck = this.state.ck & ~ this.state.ay;
         // af is rebuilt from its entry value, as, bC, aM, ae and bN, and is XORed into Z.
         this.state.af = this.state.af | this.state.M;
         this.state.af = this.state.as ^ this.state.af;
         this.state.af = this.state.bC | this.state.af;
         this.state.af = this.state.aM ^ this.state.af;
         this.state.af = this.state.ae & this.state.af;
         this.state.af = this.state.bN ^ this.state.af;
         this.state.Z = this.state.af ^ this.state.Z;
         // af is reset to aN ^ (M & E), and aN is rebuilt from it before af changes again. The aN
         // steps must therefore stay between these two updates of af.
         this.state.af = this.state.M & this.state.E;
         this.state.af = this.state.aN ^ this.state.af;
         this.state.aN = this.state.ac & ~ this.state.af;
         this.state.aN = this.state.an ^ this.state.aN;
         this.state.aN = this.state.aN & ~ this.state.ay;
         this.state.aN = this.state.bM ^ this.state.aN;
         this.state.aN = this.state.U | this.state.aN;
         this.state.af = this.state.ac | this.state.af;
         this.state.af = this.state.bI ^ this.state.af;
         this.state.af = this.state.ay | this.state.af;
         this.state.af = this.state.bS ^ this.state.af;
         this.state.af = this.state.af & ~ this.state.U;
         // t now collects the chain from the start of this block together with bS. aW, which
         // already includes U, is XORed with t and then into j.
         this.state.bS = this.state.M & ~ this.state.ao;
         this.state.bS = this.state.ac | this.state.bS;
         this.state.bS = this.state.bO ^ this.state.bS;
         this.state.t = this.state.bS ^ this.state.t;
         this.state.aW = this.state.t ^ this.state.aW;
         this.state.j = this.state.aW ^ this.state.j;
         // With j updated, aW is reused as j ^ bE, and bS and bI both become bE & ~j; they are
         // later reused separately. bM = (bE & j) ^ j reduces to j & ~bE. For example, bE=0110 and
         // j=0011 give 0010 ^ 0011 = 0001.
         this.state.aW = this.state.j ^ this.state.bE;
         this.state.t = this.state.aW & ~ this.state.al;
         this.state.bS = this.state.bE & ~ this.state.j;
         this.state.bO = this.state.bS & this.state.al;
         this.state.bI = this.state.bE & ~ this.state.j;
         this.state.bM = this.state.bE & this.state.j;
         this.state.bM = this.state.j ^ this.state.bM;
         this.state.t = this.state.bM ^ this.state.t;
         this.state.t = this.state.aL & ~ this.state.t;
         // bD is rebuilt from M, bw, bC, bQ, ae and bU and is XORed into ad. This is the last use
         // of ae's entry value before the S block.
         this.state.bD = this.state.M & ~ this.state.bD;
         this.state.bD = this.state.bw ^ this.state.bD;
         this.state.bD = this.state.bC | this.state.bD;
         this.state.bD = this.state.bQ ^ this.state.bD;
         this.state.bD = this.state.ae & ~ this.state.bD;
         this.state.bD = this.state.bU ^ this.state.bD;
         this.state.ad = this.state.bD ^ this.state.ad;
         // The next groups mask values from the F, al and N group at the top (bK, cx, ag, cF, cC,
         // cB, cE, cy, cw and s) with the new ad, usually followed by V and aL. These values are
         // carried unchanged from the top of the call down to here.
         this.state.bK = this.state.bK & this.state.ad;
         this.state.bK = this.state.bX ^ this.state.bK;
         this.state.bK = this.state.V & ~ this.state.bK;
         this.state.cx = this.state.ad | this.state.cx;
         this.state.cx = this.state.bX ^ this.state.cx;
         this.state.aH = this.state.cx ^ this.state.aH;
         this.state.ag = this.state.ag & ~ this.state.ad;
         this.state.ag = this.state.bR ^ this.state.ag;
         this.state.ag = this.state.V & this.state.ag;
         this.state.cx = this.state.cy & this.state.ad;
         this.state.cx = this.state.ce ^ this.state.cx;
         this.state.bK = this.state.cx ^ this.state.bK;
         this.state.bK = this.state.aL & ~ this.state.bK;
         this.state.bK = this.state.aH ^ this.state.bK;
         // aI takes bK, which now combines aH, cx, V, aL and ad. bK is then reused as al ^ (ad &
         // bR) in the cC chain.
         this.state.aI = this.state.bK ^ this.state.aI;
         this.state.bK = this.state.ad & this.state.bR;
         this.state.bK = this.state.al ^ this.state.bK;
         this.state.cF = this.state.ad & ~ this.state.cF;
         this.state.cF = this.state.i ^ this.state.cF;
         this.state.cF = this.state.V & ~ this.state.cF;
         this.state.cC = this.state.cC & this.state.ad;
         this.state.cC = this.state.cA ^ this.state.cC;
         this.state.cC = this.state.V & ~ this.state.cC;
         this.state.cC = this.state.bK ^ this.state.cC;
         this.state.bK = this.state.cB & this.state.ad;
         this.state.bK = this.state.cD ^ this.state.bK;
         this.state.bK = this.state.V & this.state.bK;
         this.state.cD = this.state.ad | this.state.al;
         this.state.cD = this.state.aR ^ this.state.cD;
         this.state.cA = this.state.ad & ~ this.state.aR;
         this.state.cA = this.state.bZ ^ this.state.cA;
         this.state.cA = this.state.V & this.state.cA;
         this.state.cA = this.state.cD ^ this.state.cA;
         this.state.cE = this.state.cE & ~ this.state.ad;
         this.state.cE = this.state.bR ^ this.state.cE;
         this.state.cy = this.state.ad & ~ this.state.cy;
         this.state.cy = this.state.al ^ this.state.cy;
         this.state.cF = this.state.cy ^ this.state.cF;
         this.state.cF = this.state.aL & ~ this.state.cF;
         this.state.cF = this.state.cA ^ this.state.cF;
         // cF ends with ae mixed in and is not written again in this call. From here it is paired
         // with w and o.
         this.state.cF = this.state.cF ^ this.state.ae;
         this.state.cw = this.state.ad & ~ this.state.cw;
         this.state.cw = this.state.aR ^ this.state.cw;
         this.state.ag = this.state.cw ^ this.state.ag;
         this.state.s = this.state.s & this.state.ad;
         this.state.s = this.state.W ^ this.state.s;
         this.state.bK = this.state.s ^ this.state.bK;
         this.state.bK = this.state.aL & ~ this.state.bK;
         this.state.bK = this.state.cC ^ this.state.bK;
         // k absorbs bK, which combines s, W, cC and the aL mask.
         this.state.k = this.state.bK ^ this.state.k;
         this.state.cB = this.state.cB & this.state.ad;
         this.state.cB = this.state.cz ^ this.state.cB;
         this.state.cB = this.state.V & ~ this.state.cB;
         this.state.cB = this.state.cE ^ this.state.cB;
         this.state.cB = this.state.aL & this.state.cB;
         this.state.cB = this.state.ag ^ this.state.cB;
         // bu was used as a mask in the Q block with its entry value. From here on, the final
         // block reads this updated bu.
         this.state.bu = this.state.cB ^ this.state.bu;
         // aS, aq and bB are rebuilt from M and E here, and ba, ck and af collect them. The result
         // goes into bz.
         this.state.aS = this.state.M & ~ this.state.aS;
         this.state.aS = this.state.aq ^ this.state.aS;
         this.state.aS = this.state.aS & ~ this.state.bC;
         this.state.aq = this.state.M & ~ this.state.E;
         this.state.aq = this.state.bJ ^ this.state.aq;
         this.state.aq = this.state.aq & this.state.ac;
         this.state.aq = this.state.bB ^ this.state.aq;
         this.state.bB = this.state.M & ~ this.state.ci;
         this.state.bB = this.state.bv ^ this.state.bB;
         this.state.ba = this.state.bB ^ this.state.ba;
         this.state.ck = this.state.ba ^ this.state.ck;
         this.state.af = this.state.ck ^ this.state.af;
         // bz's entry value was already consumed by the masks at the start of the Q block. The bn
         // block reads this new value.
         this.state.bz = this.state.af ^ this.state.bz;
         this.state.bv = this.state.M & this.state.bv;
         this.state.bv = this.state.E ^ this.state.bv;
         this.state.bv = this.state.ac | this.state.bv;
         this.state.bv = this.state.d ^ this.state.bv;
         this.state.bv = this.state.bv & ~ this.state.ay;
         this.state.bv = this.state.aq ^ this.state.bv;
         this.state.aN = this.state.bv ^ this.state.aN;
         // br absorbs aN. Right after, aN becomes br | H and bv becomes bY & ~br.
         this.state.br = this.state.aN ^ this.state.br;
         this.state.aN = this.state.br | this.state.H;
         this.state.bv = this.state.bY & ~ this.state.br;
         // ao takes bx ^ (M & ~ao) and joins by. by also includes ay and bh, and it goes through B
         // into aj.
         this.state.ao = this.state.M & ~ this.state.ao;
         this.state.ao = this.state.bx ^ this.state.ao;
         this.state.by = this.state.ao ^ this.state.by;
         this.state.by = this.state.ay | this.state.by;
         this.state.by = this.state.bh ^ this.state.by;
         this.state.B = this.state.by ^ this.state.B;
         this.state.aj = this.state.B ^ this.state.aj;
         // aj is next split against h, L, F, p and several h and L combinations. F is unchanged
         // since the top of the call, so bJ = bB & ~F with bB = aj | F reduces to aj & ~F.
         // Likewise cz = F & ~cE with cE = aj & F reduces to F & ~aj. For example, aj=0101 and
         // F=0011 give bB=0111, bJ=0100, cE=0001 and cz=0010.
         this.state.B = this.state.aj & ~ this.state.h;
         this.state.by = this.state.aj & this.state.h;
         this.state.by = this.state.L ^ this.state.by;
         this.state.bh = this.state.aj & this.state.bH;
         // aj & h is recomputed for ao, W and cD, as it was for by. Each copy is then combined
         // differently or kept as is, so they are separate values from here on.
         this.state.ao = this.state.aj & this.state.h;
         this.state.ao = this.state.bL ^ this.state.ao;
         this.state.bx = this.state.F & ~ this.state.aj;
         this.state.aq = this.state.aj & ~ this.state.p;
         this.state.d = this.state.aj & this.state.aA;
         this.state.d = this.state.bH ^ this.state.d;
         this.state.af = this.state.aj & ~ this.state.h;
         this.state.af = this.state.bH ^ this.state.af;
         this.state.ck = this.state.aj & ~ this.state.L;
         this.state.ck = this.state.bL ^ this.state.ck;
         this.state.ba = this.state.aa ^ this.state.aj;
         this.state.bB = this.state.aj | this.state.F;
         this.state.bJ = this.state.bB & ~ this.state.F;
         this.state.cB = this.state.p | this.state.bB;
         this.state.ag = this.state.bB & ~ this.state.p;
         this.state.cE = this.state.aj & this.state.F;
         this.state.cz = this.state.F & ~ this.state.cE;
         this.state.bK = this.state.cz & ~ this.state.p;
         this.state.cC = this.state.p | this.state.cz;
         this.state.s = this.state.bL ^ this.state.aj;
         this.state.W = this.state.aj & this.state.h;
         this.state.cw = this.state.aj ^ this.state.F;
         this.state.aR = this.state.aj & ~ this.state.bH;
         this.state.aR = this.state.h ^ this.state.aR;
         this.state.aa = this.state.aj & ~ this.state.aa;
         this.state.aa = this.state.L ^ this.state.aa;
         this.state.cA = this.state.aj & this.state.aA;
         this.state.cA = this.state.h ^ this.state.cA;
         this.state.cy = this.state.aj & ~ this.state.F;
         this.state.cy = this.state.cy & ~ this.state.p;
         this.state.bR = this.state.aj & this.state.cj;
         this.state.bR = this.state.bH ^ this.state.bR;
         this.state.cD = this.state.aj & this.state.h;
         this.state.cD = this.state.bH ^ this.state.cD;
         // bH is reused as bj ^ (M & ~E). This is safe only because every read of bH as h & L (for
         // bh, af, aR, bR and cD) comes before this step.
         this.state.bH = this.state.M & ~ this.state.E;
         this.state.bH = this.state.bj ^ this.state.bH;
         this.state.aS = this.state.bH ^ this.state.aS;
         this.state.r = this.state.aS ^ this.state.r;
         // D then masks most of the aj and h values as x & ~D, x | D or D & ~x. Each result is
         // usually followed by & ~ab or ab |, and several sums are further gated by T.
         this.state.D = this.state.r ^ this.state.D;
         this.state.r = this.state.D & ~ this.state.h;
         this.state.r = this.state.by ^ this.state.r;
         this.state.cA = this.state.cA & ~ this.state.D;
         this.state.cA = this.state.s ^ this.state.cA;
         this.state.s = this.state.bh & ~ this.state.D;
         this.state.s = this.state.L ^ this.state.s;
         this.state.s = this.state.s & ~ this.state.ab;
         this.state.bR = this.state.bR & ~ this.state.D;
         this.state.bR = this.state.W ^ this.state.bR;
         this.state.bL = this.state.bL | this.state.D;
         this.state.bL = this.state.ao ^ this.state.bL;
         this.state.bL = this.state.bL & ~ this.state.ab;
         this.state.ao = this.state.cD & ~ this.state.D;
         this.state.ao = this.state.aA ^ this.state.ao;
         this.state.ao = this.state.ao & ~ this.state.ab;
         this.state.aA = this.state.cj & ~ this.state.D;
         this.state.aA = this.state.cD ^ this.state.aA;
         this.state.aA = this.state.aA & ~ this.state.ab;
         this.state.aA = this.state.bR ^ this.state.aA;
         this.state.aA = this.state.T & ~ this.state.aA;
         this.state.bR = this.state.D & ~ this.state.h;
         this.state.bR = this.state.cj ^ this.state.bR;
         this.state.cj = this.state.d & ~ this.state.D;
         this.state.cj = this.state.aa ^ this.state.cj;
         this.state.ao = this.state.cj ^ this.state.ao;
         this.state.ao = this.state.T & ~ this.state.ao;
         this.state.cj = this.state.v & ~ this.state.D;
         this.state.aa = this.state.D | this.state.ba;
         this.state.aa = this.state.aa & ~ this.state.ab;
         this.state.ck = this.state.ck | this.state.D;
         this.state.ck = this.state.af ^ this.state.ck;
         this.state.ck = this.state.ab | this.state.ck;
         this.state.ck = this.state.r ^ this.state.ck;
         this.state.aA = this.state.ck ^ this.state.aA;
         // c absorbs aA, which at this point is ck ^ (T & ~aA). aA is then reused for the D & B
         // chain that ends in w.
         this.state.c = this.state.aA ^ this.state.c;
         this.state.aA = this.state.D & this.state.B;
         this.state.aA = this.state.aA & ~ this.state.ab;
         this.state.aA = this.state.bR ^ this.state.aA;
         this.state.aA = this.state.T & ~ this.state.aA;
         this.state.bR = this.state.aR & ~ this.state.D;
         this.state.bR = this.state.by ^ this.state.bR;
         this.state.aa = this.state.bR ^ this.state.aa;
         this.state.ao = this.state.aa ^ this.state.ao;
         // cd collects the aa and ao chains. It is read again when G and ay are combined with it.
         this.state.cd = this.state.ao ^ this.state.cd;
         this.state.bh = this.state.D & ~ this.state.bh;
         this.state.bh = this.state.aR ^ this.state.bh;
         this.state.s = this.state.bh ^ this.state.s;
         this.state.ba = this.state.D & ~ this.state.ba;
         this.state.ba = this.state.by ^ this.state.ba;
         this.state.bL = this.state.ba ^ this.state.bL;
         this.state.bL = this.state.T & ~ this.state.bL;
         this.state.bL = this.state.s ^ this.state.bL;
         // e absorbs bL, which by this point combines ba, T and s.
         this.state.e = this.state.bL ^ this.state.e;
         this.state.B = this.state.D & this.state.B;
         this.state.B = this.state.d ^ this.state.B;
         this.state.B = this.state.ab | this.state.B;
         this.state.B = this.state.cA ^ this.state.B;
         this.state.aA = this.state.B ^ this.state.aA;
         this.state.w = this.state.aA ^ this.state.w;
         // Seven combinations of w and cF are taken at once: aA = cF | w, B = cF ^ w, cA = cF &
         // ~w, d = cA | w (equal to cF | w), bL = w & ~cF, s = w & ~bL (equal to w & cF) and ba =
         // w & cF. For cF=1100 and w=1010 they are 1110, 0110, 0100, 1110, 0010, 1000 and 1000.
         this.state.aA = this.state.cF | this.state.w;
         this.state.B = this.state.cF ^ this.state.w;
         this.state.cA = this.state.cF & ~ this.state.w;
         this.state.d = this.state.cA | this.state.w;
         this.state.bL = this.state.w & ~ this.state.cF;
         this.state.s = this.state.w & ~ this.state.bL;
         this.state.ba = this.state.w & this.state.cF;
         // a still holds the value masked by bz at the start of the Q block. It goes into at, then
         // through bk, bn and aQ into aY and finally S; bn and aQ are both read here before they
         // are rewritten.
         this.state.at = this.state.a ^ this.state.at;
         this.state.bk = this.state.at ^ this.state.bk;
         this.state.bk = this.state.bn & ~ this.state.bk;
         this.state.bk = this.state.aQ ^ this.state.bk;
         this.state.aY = this.state.bk ^ this.state.aY;
         this.state.S = this.state.aY ^ this.state.S;
         // aY and bk both come out as S & ~bC & ~bs on consecutive steps, then diverge. In the
         // next step, at = (bs | aQ) ^ aQ reduces to bs & ~aQ, and with aQ = bC | S that equals bs
         // & ~bC & ~S.
         this.state.aY = this.state.S & ~ this.state.bC;
         this.state.bk = this.state.aY & ~ this.state.bs;
         this.state.aY = this.state.aY & ~ this.state.bs;
         this.state.aQ = this.state.bC | this.state.S;
         this.state.at = this.state.bs | this.state.aQ;
         this.state.at = this.state.aQ ^ this.state.at;
         this.state.aE = this.state.at ^ this.state.aE;
         // K and be only gate terms in this block, through K | ..., & ~be and be | .... ae masks
         // with both & and & ~.
         this.state.aE = this.state.K | this.state.aE;
         this.state.at = this.state.aQ & ~ this.state.bC;
         this.state.at = this.state.bs | this.state.at;
         this.state.aY = this.state.aQ ^ this.state.aY;
         this.state.aY = this.state.ae & ~ this.state.aY;
         this.state.aY = this.state.bC ^ this.state.aY;
         this.state.cg = this.state.aY ^ this.state.cg;
         this.state.cg = this.state.be | this.state.cg;
         this.state.aY = this.state.bC & ~ this.state.S;
         this.state.aV = this.state.aY ^ this.state.aV;
         this.state.aV = this.state.ae & this.state.aV;
         this.state.aE = this.state.aV ^ this.state.aE;
         this.state.aE = this.state.aE & ~ this.state.be;
         this.state.aV = this.state.aY & ~ this.state.bs;
         this.state.aV = this.state.aV & ~ this.state.ae;
         this.state.aV = this.state.K | this.state.aV;
         this.state.aY = this.state.aY & ~ this.state.bs;
         this.state.aY = this.state.aQ ^ this.state.aY;
         this.state.aX = this.state.aY ^ this.state.aX;
         this.state.aX = this.state.K | this.state.aX;
         // aY is reused as S ^ bC, and a is reset here for the first time in this call, to aQ ^
         // (bs | aY).
         this.state.aY = this.state.S ^ this.state.bC;
         this.state.a = this.state.bs | this.state.aY;
         this.state.a = this.state.aQ ^ this.state.a;
         this.state.by = this.state.ae & ~ this.state.a;
         this.state.bk = this.state.aY ^ this.state.bk;
         this.state.bk = this.state.ae | this.state.bk;
         this.state.bh = this.state.S & this.state.bC;
         this.state.au = this.state.bh ^ this.state.au;
         this.state.au = this.state.K | this.state.au;
         this.state.aR = this.state.bh & ~ this.state.bs;
         this.state.aR = this.state.aQ ^ this.state.aR;
         this.state.aR = this.state.K | this.state.aR;
         this.state.ao = this.state.bs | this.state.bh;
         this.state.ao = this.state.bh ^ this.state.ao;
         this.state.ch = this.state.ao ^ this.state.ch;
         this.state.ch = this.state.K | this.state.ch;
         this.state.ao = this.state.bh & this.state.ae;
         this.state.aa = this.state.bs | this.state.bh;
         this.state.aa = this.state.aY ^ this.state.aa;
         this.state.ao = this.state.aa ^ this.state.ao;
         this.state.aV = this.state.ao ^ this.state.aV;
         this.state.ao = this.state.bC & ~ this.state.bh;
         this.state.aa = this.state.bs | this.state.ao;
         this.state.aa = this.state.ae & ~ this.state.aa;
         this.state.bR = this.state.bs | this.state.ao;
         this.state.bR = this.state.aQ ^ this.state.bR;
         this.state.aa = this.state.bR ^ this.state.aa;
         this.state.aR = this.state.aa ^ this.state.aR;
         this.state.aR = this.state.aR & ~ this.state.be;
         this.state.at = this.state.ao ^ this.state.at;
         this.state.ca = this.state.at ^ this.state.ca;
         this.state.au = this.state.ca ^ this.state.au;
         this.state.cg = this.state.au ^ this.state.cg;
         // x absorbs cg, which collects aY, at, ca and au. The chain that follows combines x with
         // the aj values split against F.
         this.state.x = this.state.cg ^ this.state.x;
         // cg takes bJ ^ x, where bJ is still aj & ~F. It feeds au and ca before being reused as
         // bB ^ (x & ~cE).
         this.state.cg = this.state.bJ ^ this.state.x;
         this.state.au = this.state.p | this.state.cg;
         this.state.ca = this.state.cg & this.state.p;
         this.state.ca = this.state.cg ^ this.state.ca;
         this.state.ca = this.state.h & ~ this.state.ca;
         this.state.cg = this.state.x & ~ this.state.cE;
         this.state.cg = this.state.bB ^ this.state.cg;
         this.state.aq = this.state.cg ^ this.state.aq;
         this.state.aq = this.state.h & ~ this.state.aq;
         this.state.ao = this.state.x & this.state.cw;
         this.state.ao = this.state.bB ^ this.state.ao;
         this.state.ao = this.state.p | this.state.ao;
         this.state.aa = this.state.x & ~ this.state.bB;
         this.state.aa = this.state.bx ^ this.state.aa;
         this.state.au = this.state.aa ^ this.state.au;
         this.state.au = this.state.h & ~ this.state.au;
         this.state.aa = this.state.x & this.state.aj;
         this.state.ao = this.state.aa ^ this.state.ao;
         this.state.au = this.state.ao ^ this.state.au;
         this.state.au = this.state.N & this.state.au;
         this.state.ao = this.state.x & ~ this.state.cE;
         this.state.ao = this.state.bx ^ this.state.ao;
         this.state.cy = this.state.ao ^ this.state.cy;
         this.state.aq = this.state.cy ^ this.state.aq;
         this.state.aq = this.state.N & this.state.aq;
         this.state.cy = this.state.x & this.state.aj;
         this.state.cy = this.state.F ^ this.state.cy;
         this.state.bK = this.state.cy ^ this.state.bK;
         this.state.bK = this.state.h & this.state.bK;
         this.state.cy = this.state.x & ~ this.state.bB;
         this.state.cy = this.state.bJ ^ this.state.cy;
         this.state.bK = this.state.cy ^ this.state.bK;
         this.state.bK = this.state.N & ~ this.state.bK;
         this.state.cw = this.state.x & ~ this.state.cw;
         this.state.cw = this.state.cE ^ this.state.cw;
         this.state.ag = this.state.cw ^ this.state.ag;
         this.state.cw = this.state.x & this.state.bB;
         this.state.cw = this.state.cz ^ this.state.cw;
         this.state.cC = this.state.cw ^ this.state.cC;
         this.state.cC = this.state.h & this.state.cC;
         // aF here still holds p | F from the top of the call, and aD still holds h & ~(F & p).
         // Both are consumed in these two steps.
         this.state.aF = this.state.cw ^ this.state.aF;
         this.state.aD = this.state.aF ^ this.state.aD;
         this.state.bK = this.state.aD ^ this.state.bK;
         this.state.bK = this.state.bK ^ this.state.bs;
         this.state.aD = this.state.x & this.state.aj;
         this.state.aD = this.state.aj ^ this.state.aD;
         this.state.aD = this.state.aD & this.state.p;
         this.state.aD = this.state.h & ~ this.state.aD;
         this.state.aD = this.state.ag ^ this.state.aD;
         this.state.ag = this.state.x & ~ this.state.bB;
         this.state.ag = this.state.bB ^ this.state.ag;
         this.state.cB = this.state.ag ^ this.state.cB;
         this.state.cB = this.state.h & this.state.cB;
         this.state.cB = this.state.N & ~ this.state.cB;
         this.state.cB = this.state.aD ^ this.state.cB;
         // G is built from x combined with aj, F, p, cE, cw, bB, bx, h and N; h gates the inner
         // terms and N gates the outer ones.
         this.state.G = this.state.cB ^ this.state.G;
         // cB, aD and ag all take G & ~cd. bB = (cd | G) ^ G reduces to cd & ~G. For example,
         // G=0110 and cd=0011 give 0100 for the first three, 0001 for bB, and 0111 for aF. Each is
         // later combined with y or ay in a different way.
         this.state.cB = this.state.G & ~ this.state.cd;
         this.state.aD = this.state.G & ~ this.state.cd;
         this.state.ag = this.state.G & ~ this.state.cd;
         this.state.bB = this.state.cd | this.state.G;
         this.state.bB = this.state.G ^ this.state.bB;
         this.state.aF = this.state.cd | this.state.G;
         this.state.cw = this.state.x & ~ this.state.aj;
         this.state.cw = this.state.bJ ^ this.state.cw;
         this.state.bJ = this.state.cw ^ this.state.p;
         this.state.cC = this.state.bJ ^ this.state.cC;
         this.state.aq = this.state.cC ^ this.state.aq;
         // Y absorbs aq, which collects cC, bJ and the N-gated aq.
         this.state.Y = this.state.aq ^ this.state.Y;
         // e and Y are split the same way as w and cF were. aq is e | Y, cC is Y & e, bJ is Y ^ e,
         // and cz is e & ~Y. cE = e & ~cz equals e & Y, cy is Y & ~e, and ao = e | cy equals e |
         // Y. For e=1100 and Y=1010 these are 1110, 1000, 0110, 0100, 1000, 0010 and 1110.
         this.state.aq = this.state.e | this.state.Y;
         this.state.cC = this.state.Y & this.state.e;
         this.state.bJ = this.state.Y ^ this.state.e;
         this.state.cz = this.state.e & ~ this.state.Y;
         this.state.cE = this.state.e & ~ this.state.cz;
         this.state.cy = this.state.Y & ~ this.state.e;
         this.state.ao = this.state.e | this.state.cy;
         this.state.cw = this.state.p | this.state.cw;
         this.state.cw = this.state.cg ^ this.state.cw;
         this.state.ca = this.state.cw ^ this.state.ca;
         this.state.au = this.state.ca ^ this.state.au;
         // ac absorbs au, which collects cw, ca and the N-gated au.
         this.state.ac = this.state.au ^ this.state.ac;
         this.state.at = this.state.ae | this.state.at;
         this.state.at = this.state.a ^ this.state.at;
         this.state.at = this.state.at & ~ this.state.K;
         this.state.bh = this.state.ae | this.state.bh;
         this.state.ch = this.state.bh ^ this.state.ch;
         this.state.ch = this.state.be | this.state.ch;
         this.state.ch = this.state.aV ^ this.state.ch;
         // bn is the pivot of the next block and is combined with bE, l, cf and P into many
         // values. cc, bA, cm, g, aw, cq, aP, bp, cr, cs, cp, ct and am each first absorb bn,
         // through x & bn, x & ~bn or bn | x, applied to their entry values.
         this.state.bn = this.state.ch ^ this.state.bn;
         // ch is bn & ~bE. ae and a then both become ch & ~cf, and the later steps use them
         // separately.
         this.state.ch = this.state.bn & ~ this.state.bE;
         this.state.aV = this.state.ch & ~ this.state.l;
         this.state.aV = this.state.bn ^ this.state.aV;
         this.state.bh = this.state.cf | this.state.aV;
         this.state.bh = this.state.bn ^ this.state.bh;
         this.state.bh = this.state.P | this.state.bh;
         this.state.ae = this.state.ch & ~ this.state.cf;
         this.state.a = this.state.ch & ~ this.state.cf;
         this.state.cc = this.state.bn & ~ this.state.cc;
         this.state.cc = this.state.b ^ this.state.cc;
         // b is bz & cc, using bz as updated from af, and au becomes cc ^ ((bn | ap) & ~bz). b and
         // au are read later through bA and cr.
         this.state.b = this.state.bz & this.state.cc;
         this.state.au = this.state.bn | this.state.ap;
         this.state.au = this.state.au & ~ this.state.bz;
         this.state.au = this.state.cc ^ this.state.au;
         this.state.cc = this.state.bE & ~ this.state.bn;
         this.state.ca = this.state.cc & ~ this.state.l;
         this.state.cw = this.state.ca & ~ this.state.cf;
         this.state.ca = this.state.cf | this.state.ca;
         this.state.bA = this.state.bn | this.state.bA;
         this.state.bA = this.state.am ^ this.state.bA;
         this.state.b = this.state.bA ^ this.state.b;
         this.state.bA = this.state.bE | this.state.bn;
         this.state.cg = this.state.l | this.state.bA;
         this.state.bx = this.state.cf | this.state.bA;
         this.state.bx = this.state.bA ^ this.state.bx;
         this.state.aa = this.state.bA & ~ this.state.l;
         this.state.aa = this.state.bE ^ this.state.aa;
         this.state.a = this.state.aa ^ this.state.a;
         this.state.a = this.state.P | this.state.a;
         // aa, bR and r all take bA & ~l, where bA is bE | bn. Each then absorbs a different term.
         this.state.aa = this.state.bA & ~ this.state.l;
         this.state.bR = this.state.bA & ~ this.state.l;
         this.state.aQ = this.state.bA & ~ this.state.bn;
         this.state.ck = this.state.l | this.state.aQ;
         this.state.ck = this.state.ch ^ this.state.ck;
         this.state.r = this.state.bA & ~ this.state.l;
         this.state.r = this.state.cf | this.state.r;
         this.state.cm = this.state.bn & this.state.cm;
         this.state.cm = this.state.bz & ~ this.state.cm;
         this.state.af = this.state.bE & this.state.bn;
         this.state.cD = this.state.af & ~ this.state.l;
         this.state.cD = this.state.bn ^ this.state.cD;
         this.state.W = this.state.cf | this.state.cD;
         this.state.cD = this.state.cD & this.state.cf;
         this.state.cD = this.state.bn ^ this.state.cD;
         this.state.cD = this.state.P | this.state.cD;
         this.state.aS = this.state.bn & ~ this.state.af;
         this.state.bH = this.state.l | this.state.aS;
         this.state.bH = this.state.bA ^ this.state.bH;
         this.state.ca = this.state.bH ^ this.state.ca;
         this.state.bh = this.state.ca ^ this.state.bh;
         this.state.bR = this.state.aS ^ this.state.bR;
         this.state.av = this.state.bR ^ this.state.av;
         this.state.av = this.state.av & ~ this.state.P;
         this.state.av = this.state.bx ^ this.state.av;
         this.state.av = this.state.bi & ~ this.state.av;
         this.state.cw = this.state.af ^ this.state.cw;
         this.state.bx = this.state.af & ~ this.state.l;
         this.state.bx = this.state.cc ^ this.state.bx;
         this.state.cc = this.state.l | this.state.bn;
         this.state.cc = this.state.bA ^ this.state.cc;
         this.state.cc = this.state.cf & ~ this.state.cc;
         this.state.cc = this.state.bn ^ this.state.cc;
         this.state.cc = this.state.cc & ~ this.state.P;
         this.state.g = this.state.g & ~ this.state.bn;
         this.state.aw = this.state.bn & this.state.aw;
         this.state.aw = this.state.aU ^ this.state.aw;
         this.state.aw = this.state.bz & this.state.aw;
         this.state.aw = this.state.cu ^ this.state.aw;
         this.state.aw = this.state.cf | this.state.aw;
         this.state.aw = this.state.b ^ this.state.aw;
         // Q is XORed a second time, this time with aw. aw is then reused as bu | (Y ^ (Q & ~cE)),
         // and the final step XORs b into it.
         this.state.Q = this.state.aw ^ this.state.Q;
         this.state.aw = this.state.Q & ~ this.state.cE;
         this.state.aw = this.state.Y ^ this.state.aw;
         this.state.aw = this.state.bu | this.state.aw;
         this.state.b = this.state.Q & ~ this.state.cy;
         this.state.cu = this.state.bE ^ this.state.bn;
         this.state.aU = this.state.cu & ~ this.state.l;
         this.state.aU = this.state.af ^ this.state.aU;
         this.state.W = this.state.aU ^ this.state.W;
         this.state.cD = this.state.W ^ this.state.cD;
         this.state.cg = this.state.cu ^ this.state.cg;
         this.state.r = this.state.cg ^ this.state.r;
         this.state.a = this.state.r ^ this.state.a;
         this.state.av = this.state.a ^ this.state.av;
         // o absorbs av, which collects bR, bx, bi, r, a and P. It is then paired with the w and
         // cF combinations taken earlier.
         this.state.o = this.state.av ^ this.state.o;
         this.state.av = this.state.o & this.state.cF;
         this.state.av = this.state.cF ^ this.state.av;
         this.state.a = this.state.aA ^ this.state.o;
         this.state.r = this.state.o & this.state.cF;
         this.state.r = this.state.w ^ this.state.r;
         this.state.cg = this.state.o & this.state.bL;
         this.state.W = this.state.o & ~ this.state.cF;
         this.state.W = this.state.cF ^ this.state.W;
         this.state.aU = this.state.o & this.state.w;
         this.state.aU = this.state.bL ^ this.state.aU;
         // af reads d before d is rewritten to ba ^ (o & d). Swapping these two steps would change
         // af.
         this.state.af = this.state.o & this.state.cA;
         this.state.af = this.state.d ^ this.state.af;
         this.state.d = this.state.o & this.state.d;
         this.state.d = this.state.ba ^ this.state.d;
         this.state.bA = this.state.o & ~ this.state.B;
         this.state.bA = this.state.bL ^ this.state.bA;
         this.state.bR = this.state.o & ~ this.state.cF;
         this.state.bR = this.state.w ^ this.state.bR;
         this.state.aS = this.state.o & ~ this.state.cF;
         this.state.aS = this.state.cA ^ this.state.aS;
         this.state.ca = this.state.o & this.state.B;
         this.state.ca = this.state.B ^ this.state.ca;
         this.state.bH = this.state.o & ~ this.state.aA;
         this.state.bH = this.state.ba ^ this.state.bH;
         this.state.ba = this.state.o & this.state.cF;
         this.state.ba = this.state.cA ^ this.state.ba;
         this.state.cA = this.state.cu & ~ this.state.l;
         this.state.cA = this.state.ch ^ this.state.cA;
         this.state.ae = this.state.cA ^ this.state.ae;
         this.state.ae = this.state.ae & ~ this.state.P;
         this.state.ae = this.state.bi & ~ this.state.ae;
         this.state.cA = this.state.cf | this.state.cu;
         this.state.cA = this.state.aV ^ this.state.cA;
         this.state.cA = this.state.cA & ~ this.state.P;
         this.state.cA = this.state.cw ^ this.state.cA;
         this.state.cA = this.state.bi & this.state.cA;
         this.state.cA = this.state.bh ^ this.state.cA;
         // bb absorbs cA, which combines cf, cu, aV, P, cw, bi and bh.
         this.state.bb = this.state.cA ^ this.state.bb;
         this.state.aa = this.state.cu ^ this.state.aa;
         this.state.aa = this.state.cf | this.state.aa;
         this.state.aa = this.state.ck ^ this.state.aa;
         this.state.cc = this.state.aa ^ this.state.cc;
         this.state.ae = this.state.cc ^ this.state.ae;
         // K absorbs ae, which combines cc, aa, P and bi. K is read later as a gate in this same
         // call.
         this.state.K = this.state.ae ^ this.state.K;
         this.state.cq = this.state.cq & ~ this.state.bn;
         this.state.aP = this.state.bn & this.state.aP;
         this.state.aP = this.state.bz & this.state.aP;
         this.state.bp = this.state.bn & ~ this.state.bp;
         this.state.bp = this.state.cv ^ this.state.bp;
         this.state.bp = this.state.bz & this.state.bp;
         this.state.bp = this.state.g ^ this.state.bp;
         this.state.bp = this.state.cf | this.state.bp;
         this.state.cr = this.state.bn & this.state.cr;
         this.state.cr = this.state.aT ^ this.state.cr;
         this.state.cr = this.state.bz & this.state.cr;
         this.state.cr = this.state.cq ^ this.state.cr;
         this.state.cr = this.state.cf | this.state.cr;
         this.state.cr = this.state.au ^ this.state.cr;
         // M's second update, from cr. Between its two updates M has fed every step of the M
         // block.
         this.state.M = this.state.cr ^ this.state.M;
         this.state.cr = this.state.cf | this.state.bn;
         this.state.cr = this.state.bx ^ this.state.cr;
         this.state.cr = this.state.P | this.state.cr;
         this.state.cs = this.state.bn & ~ this.state.cs;
         this.state.cs = this.state.ai ^ this.state.cs;
         this.state.ai = this.state.l | this.state.bn;
         this.state.ai = this.state.cf | this.state.ai;
         this.state.ai = this.state.aQ ^ this.state.ai;
         this.state.cr = this.state.ai ^ this.state.cr;
         this.state.cr = this.state.bi & ~ this.state.cr;
         this.state.cr = this.state.cD ^ this.state.cr;
         // ay absorbs cr. It is then combined with G and cd into cr, cD, ai, aQ, bx, au, cq, aT,
         // g, cv, ae, cc and ag, which the y steps below read.
         this.state.ay = this.state.cr ^ this.state.ay;
         this.state.cr = this.state.G | this.state.ay;
         this.state.cD = this.state.cd | this.state.cr;
         this.state.cr = this.state.cd | this.state.cr;
         this.state.cr = this.state.ay ^ this.state.cr;
         this.state.ai = this.state.ay ^ this.state.G;
         this.state.aQ = this.state.cd | this.state.ai;
         this.state.bx = this.state.ai & ~ this.state.cd;
         this.state.au = this.state.ai ^ this.state.cd;
         this.state.cq = this.state.G & ~ this.state.ay;
         this.state.aT = this.state.G & ~ this.state.cq;
         this.state.aT = this.state.cd | this.state.aT;
         this.state.aT = this.state.cq ^ this.state.aT;
         this.state.cB = this.state.cq ^ this.state.cB;
         this.state.bx = this.state.cq ^ this.state.bx;
         this.state.g = this.state.ay & this.state.G;
         this.state.g = this.state.g ^ this.state.cd;
         this.state.cv = this.state.ay & ~ this.state.G;
         this.state.ae = this.state.G | this.state.cv;
         this.state.aQ = this.state.ae ^ this.state.aQ;
         this.state.ae = this.state.ae & ~ this.state.cd;
         this.state.ae = this.state.ay ^ this.state.ae;
         this.state.cc = this.state.cd | this.state.cv;
         this.state.cc = this.state.ai ^ this.state.cc;
         this.state.ai = this.state.cv & ~ this.state.cd;
         this.state.ag = this.state.cv ^ this.state.ag;
         this.state.cp = this.state.bn & ~ this.state.cp;
         this.state.cp = this.state.bY ^ this.state.cp;
         this.state.cp = this.state.bz & ~ this.state.cp;
         this.state.cp = this.state.cs ^ this.state.cp;
         this.state.bp = this.state.cp ^ this.state.bp;
         // y is replaced only here, so the bP step at the top of the call used its entry value.
         // After this, bB, aD, cc, aF, cq, cr, ag and g are combined with y and gated by aI, as aI
         // & ~x or x & aI.
         this.state.y = this.state.bp ^ this.state.y;
         this.state.cr = this.state.cr & ~ this.state.y;
         this.state.cr = this.state.au ^ this.state.cr;
         this.state.bp = this.state.bB & this.state.y;
         this.state.bp = this.state.aF ^ this.state.bp;
         this.state.bp = this.state.aI & ~ this.state.bp;
         this.state.ae = this.state.y | this.state.ae;
         this.state.aD = this.state.y & ~ this.state.aD;
         this.state.aD = this.state.aQ ^ this.state.aD;
         this.state.bB = this.state.bB & this.state.y;
         this.state.bB = this.state.cD ^ this.state.bB;
         this.state.bp = this.state.bB ^ this.state.bp;
         this.state.bB = this.state.cq & ~ this.state.y;
         this.state.bB = this.state.cq ^ this.state.bB;
         this.state.bB = this.state.aI & ~ this.state.bB;
         this.state.bB = this.state.aD ^ this.state.bB;
         this.state.cc = this.state.y & ~ this.state.cc;
         this.state.cc = this.state.au ^ this.state.cc;
         this.state.aF = this.state.y & ~ this.state.aF;
         this.state.aF = this.state.bx ^ this.state.aF;
         this.state.aF = this.state.aI & ~ this.state.aF;
         this.state.aF = this.state.ae ^ this.state.aF;
         this.state.cq = this.state.y & ~ this.state.cq;
         this.state.cq = this.state.ay ^ this.state.cq;
         this.state.cq = this.state.aI & ~ this.state.cq;
         this.state.cq = this.state.cr ^ this.state.cq;
         this.state.aT = this.state.aT ^ this.state.y;
         this.state.cr = this.state.y & ~ this.state.g;
         this.state.cr = this.state.ay ^ this.state.cr;
         this.state.cr = this.state.cr & this.state.aI;
         this.state.cr = this.state.aT ^ this.state.cr;
         this.state.g = this.state.y | this.state.g;
         this.state.g = this.state.au ^ this.state.g;
         this.state.g = this.state.aI & ~ this.state.g;
         this.state.au = this.state.G | this.state.y;
         this.state.ag = this.state.ag & this.state.y;
         this.state.ag = this.state.cB ^ this.state.ag;
         this.state.ag = this.state.aI & ~ this.state.ag;
         this.state.ag = this.state.cc ^ this.state.ag;
         this.state.cc = this.state.y & ~ this.state.G;
         this.state.ai = this.state.ai & this.state.y;
         this.state.ai = this.state.G ^ this.state.ai;
         this.state.g = this.state.ai ^ this.state.g;
         this.state.ai = this.state.y & ~ this.state.G;
         this.state.ct = this.state.bn & this.state.ct;
         this.state.ct = this.state.bG ^ this.state.ct;
         this.state.aP = this.state.ct ^ this.state.aP;
         this.state.aP = this.state.aP & ~ this.state.cf;
         this.state.am = this.state.bn & ~ this.state.am;
         this.state.am = this.state.cl ^ this.state.am;
         this.state.cm = this.state.am ^ this.state.cm;
         this.state.aP = this.state.cm ^ this.state.aP;
         // aP takes S's updated value, which comes from the S block.
         this.state.aP = this.state.aP ^ this.state.S;
         this.state.bs = this.state.S & ~ this.state.bs;
         this.state.bs = this.state.aY ^ this.state.bs;
         this.state.bk = this.state.bs ^ this.state.bk;
         this.state.at = this.state.bk ^ this.state.at;
         this.state.aR = this.state.at ^ this.state.aR;
         // bl absorbs aR, which collects bs, bk and at. bl is then split against j and bE to build
         // E, m and A.
         this.state.bl = this.state.aR ^ this.state.bl;
         this.state.aR = this.state.j & ~ this.state.bl;
         this.state.at = this.state.bE & this.state.aR;
         this.state.bk = this.state.bl & this.state.j;
         this.state.aY = this.state.bE & this.state.bk;
         this.state.aY = this.state.aR ^ this.state.aY;
         this.state.aY = this.state.al | this.state.aY;
         this.state.aR = this.state.j | this.state.bl;
         this.state.aR = this.state.bE & ~ this.state.aR;
         this.state.aR = this.state.aR & this.state.al;
         this.state.aR = this.state.aW ^ this.state.aR;
         this.state.aW = this.state.bl & ~ this.state.j;
         this.state.S = this.state.bE & this.state.aW;
         this.state.S = this.state.aW ^ this.state.S;
         this.state.S = this.state.S & this.state.al;
         this.state.at = this.state.aW ^ this.state.at;
         this.state.cm = this.state.al | this.state.at;
         this.state.at = this.state.at & this.state.al;
         this.state.aW = this.state.j | this.state.aW;
         this.state.am = this.state.bE & this.state.aW;
         this.state.am = this.state.bk ^ this.state.am;
         this.state.at = this.state.am ^ this.state.at;
         this.state.aW = this.state.aW ^ this.state.bE;
         this.state.aW = this.state.al & this.state.aW;
         this.state.aW = this.state.bM ^ this.state.aW;
         this.state.aW = this.state.aL & ~ this.state.aW;
         this.state.bM = this.state.bl & ~ this.state.al;
         this.state.bM = this.state.bS ^ this.state.bM;
         this.state.bM = this.state.aL & ~ this.state.bM;
         this.state.bM = this.state.at ^ this.state.bM;
         this.state.bM = this.state.bM & ~ this.state.bi;
         this.state.at = this.state.bl ^ this.state.j;
         this.state.bO = this.state.at ^ this.state.bO;
         this.state.bO = this.state.aL & this.state.bO;
         this.state.bO = this.state.aR ^ this.state.bO;
         this.state.aR = this.state.bE & ~ this.state.at;
         this.state.aR = this.state.j ^ this.state.aR;
         this.state.bS = this.state.al | this.state.aR;
         this.state.aR = this.state.al | this.state.aR;
         this.state.am = this.state.bE & ~ this.state.at;
         this.state.am = this.state.bl ^ this.state.am;
         this.state.aR = this.state.am ^ this.state.aR;
         this.state.aR = this.state.aL & ~ this.state.aR;
         this.state.aR = this.state.cm ^ this.state.aR;
         this.state.aR = this.state.aR & ~ this.state.bi;
         this.state.cm = this.state.bE & ~ this.state.at;
         this.state.cm = this.state.al | this.state.cm;
         this.state.bk = this.state.bE & ~ this.state.bl;
         this.state.bk = this.state.at ^ this.state.bk;
         this.state.bk = this.state.bk ^ this.state.al;
         this.state.bI = this.state.bl ^ this.state.bI;
         this.state.aY = this.state.bI ^ this.state.aY;
         this.state.t = this.state.aY ^ this.state.t;
         this.state.aR = this.state.t ^ this.state.aR;
         // E absorbs aR, and r then clears E's bits. E here is read only after its earlier
         // entry-value reads in the M block.
         this.state.E = this.state.aR ^ this.state.E;
         this.state.r = this.state.r & ~ this.state.E;
         this.state.aR = this.state.aL & this.state.bI;
         this.state.aR = this.state.bk ^ this.state.aR;
         this.state.bM = this.state.aR ^ this.state.bM;
         // O's new value, bM ^ O, is combined with y and G. t, aY and cB all start from bk & ~G,
         // which is O & ~y & ~G, and aQ = O ^ (O & ~G) reduces to O & G.
         this.state.O = this.state.bM ^ this.state.O;
         this.state.bM = this.state.O ^ this.state.y;
         this.state.aR = this.state.G | this.state.O;
         this.state.aR = this.state.bM ^ this.state.aR;
         this.state.bk = this.state.O & ~ this.state.y;
         this.state.t = this.state.bk & ~ this.state.G;
         this.state.aY = this.state.bk & ~ this.state.G;
         this.state.cl = this.state.y | this.state.bk;
         this.state.ct = this.state.cl & ~ this.state.G;
         this.state.bG = this.state.cl & ~ this.state.G;
         this.state.bG = this.state.y ^ this.state.bG;
         this.state.ai = this.state.bk ^ this.state.ai;
         this.state.cB = this.state.bk & ~ this.state.G;
         this.state.cB = this.state.y ^ this.state.cB;
         this.state.aT = this.state.O | this.state.y;
         this.state.au = this.state.aT ^ this.state.au;
         this.state.aT = this.state.O & ~ this.state.G;
         this.state.ae = this.state.y & ~ this.state.O;
         this.state.aY = this.state.ae ^ this.state.aY;
         this.state.bx = this.state.y & ~ this.state.ae;
         this.state.ct = this.state.bx ^ this.state.ct;
         this.state.aD = this.state.G | this.state.bx;
         this.state.aD = this.state.ae ^ this.state.aD;
         this.state.cD = this.state.ae & ~ this.state.G;
         this.state.cD = this.state.cl ^ this.state.cD;
         this.state.cl = this.state.ae ^ this.state.G;
         this.state.aQ = this.state.O & ~ this.state.G;
         this.state.aQ = this.state.O ^ this.state.aQ;
         this.state.cp = this.state.O & this.state.y;
         this.state.cp = this.state.cp & ~ this.state.G;
         this.state.cp = this.state.bx ^ this.state.cp;
         this.state.bS = this.state.bI ^ this.state.bS;
         this.state.bS = this.state.aL & this.state.bS;
         this.state.cm = this.state.bI ^ this.state.cm;
         this.state.bS = this.state.cm ^ this.state.bS;
         this.state.bS = this.state.bS | this.state.bi;
         this.state.bS = this.state.bO ^ this.state.bS;
         // m absorbs bS, which combines bI, cm, aL, bi and bO.
         this.state.m = this.state.bS ^ this.state.m;
         this.state.bS = this.state.bE & this.state.bl;
         this.state.bS = this.state.at ^ this.state.bS;
         this.state.at = this.state.al & this.state.bS;
         this.state.at = this.state.bI ^ this.state.at;
         this.state.aW = this.state.at ^ this.state.aW;
         this.state.bS = this.state.al & ~ this.state.bS;
         this.state.bS = this.state.am ^ this.state.bS;
         this.state.bS = this.state.aL & this.state.bS;
         this.state.bS = this.state.S ^ this.state.bS;
         this.state.bS = this.state.bi | this.state.bS;
         this.state.bS = this.state.aW ^ this.state.bS;
         // A absorbs bS, which combines aW, S, aL and bi. The final block then crosses A with the
         // e and Y splits, Q's second value and bu's updated value.
         this.state.A = this.state.bS ^ this.state.A;
         // bS = (A & e) ^ e reduces to e & ~A, then Q & ~ that. For example, A=0110, e=1100 and
         // Q=1111 give 1000 and then 0111.
         this.state.bS = this.state.A & this.state.e;
         this.state.bS = this.state.e ^ this.state.bS;
         this.state.bS = this.state.Q & ~ this.state.bS;
         this.state.aW = this.state.A & this.state.cy;
         this.state.aW = this.state.e ^ this.state.aW;
         // S and aW both become Q & ~aW from the same old aW. S keeps this value, while aW is not
         // written again.
         this.state.S = this.state.Q & ~ this.state.aW;
         this.state.aW = this.state.Q & ~ this.state.aW;
         this.state.am = this.state.e ^ this.state.A;
         this.state.am = this.state.Q & ~ this.state.am;
         this.state.at = this.state.A & this.state.bJ;
         this.state.at = this.state.bJ ^ this.state.at;
         this.state.bI = this.state.Q & ~ this.state.A;
         this.state.bO = this.state.A & this.state.e;
         this.state.bO = this.state.cE ^ this.state.bO;
         this.state.bO = this.state.Q & ~ this.state.bO;
         this.state.cm = this.state.A & ~ this.state.cy;
         this.state.cm = this.state.cz ^ this.state.cm;
         this.state.bI = this.state.cm ^ this.state.bI;
         this.state.bS = this.state.cm ^ this.state.bS;
         this.state.bS = this.state.bS & ~ this.state.bu;
         this.state.cm = this.state.A & ~ this.state.e;
         this.state.cm = this.state.cz ^ this.state.cm;
         this.state.cm = this.state.Q & this.state.cm;
         this.state.bx = this.state.A & this.state.cz;
         this.state.bx = this.state.cz ^ this.state.bx;
         this.state.cs = this.state.A & ~ this.state.cz;
         this.state.cs = this.state.Y ^ this.state.cs;
         this.state.am = this.state.cs ^ this.state.am;
         this.state.am = this.state.am & ~ this.state.bu;
         this.state.aq = this.state.A & ~ this.state.aq;
         this.state.aq = this.state.aq & ~ this.state.Q;
         this.state.aq = this.state.bu | this.state.aq;
         this.state.aq = this.state.bI ^ this.state.aq;
         this.state.bI = this.state.A & this.state.Y;
         this.state.bI = this.state.cE ^ this.state.bI;
         this.state.bI = this.state.Q & ~ this.state.bI;
         this.state.cs = this.state.A & this.state.e;
         this.state.cs = this.state.Q & ~ this.state.cs;
         this.state.cs = this.state.at ^ this.state.cs;
         this.state.cs = this.state.cs & ~ this.state.bu;
         this.state.cv = this.state.A & ~ this.state.cz;
         this.state.cv = this.state.e ^ this.state.cv;
         // b still holds Q & ~cy from the bn block and takes cv here. The last step XORs it into
         // aw, which is the final write of the call.
         this.state.b = this.state.cv ^ this.state.b;
         this.state.aw = this.state.b ^ this.state.aw;
   }
}
