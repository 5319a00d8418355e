/*
 * Wraps an implementation of c_2 and passes every interface call straight through to it, returning
 * its result and letting any exception it throws propagate unchanged. The constructors choose
 * which e constructor builds that implementation, with or without an endpoint string and a conf
 * value. Most operations come in pairs that share one request type: a blocking form that returns
 * the response or throws b or f_2, and a form that takes an m.a callback, returns an h of the same
 * response type and declares no checked exception.
 */
package l;

import android.content.Context;

import java.io.IOException;

import r.h;

import s.a0_2;
import s.a1;
import s.a2_2;
import s.b0_2;
import s.c0_2;
import s.c1;
import s.c2_2;
import s.d0;
import s.d2_2;
import s.e0;
import s.e2_2;
import s.f0;
import s.f2_2;
import s.g0;
import s.h0_2;
import s.i;
import s.i0;
import s.j0;
import s.j_2;
import s.k;
import s.k0;
import s.l0;
import s.l_2;
import s.m0;
import s.m1_2;
import s.m_2;
import s.n0_2;
import s.n1_2;
import s.n_2;
import s.o0;
import s.o1_2;
import s.o_2;
import s.p0;
import s.p1_2;
import s.p_2;
import s.q0;
import s.q1_2;
import s.q_2;
import s.r0_2;
import s.r1_2;
import s.r_2;
import s.s0;
import s.s1_2;
import s.s_2;
import s.t0;
import s.t1_2;
import s.t_2;
import s.u0;
import s.u1_2;
import s.u_2;
import s.v0;
import s.v1_2;
import s.v_2;
import s.w0;
import s.w_2;
import s.x0;
import s.x1_2;
import s.x_2;
import s.y0_2;
import s.y1_2;
import s.y_2;
import s.z0;
import s.z1_2;
import s.z_2;

public class d_2 implements c_2 {

    // Every call is forwarded to this implementation.
    private c_2 delegate;

    /**
     * Chains to the four-argument constructor with a null conf, so this form behaves exactly like
     * passing null explicitly.
     */
    public d_2(Context context, String endpoint, o.c_2 provider) {
        this(context, endpoint, provider, null);
    }

    /**
     * Hands context, endpoint, provider and conf to e as given; nothing is checked or altered
     * here, so any rule on null or empty values is left to e.
     */
    public d_2(Context context, String endpoint, o.c_2 provider, a conf) {
        this.delegate = new e(context, endpoint, provider, conf);
    }

    /**
     * Uses the e constructor that takes no endpoint string; which target the delegate then uses is
     * settled inside e, not in this class.
     */
    public d_2(Context context, o.c_2 provider, a conf) {
        this.delegate = new e(context, provider, conf);
    }


    /**
     * Callback form of L: both take x1_2 and yield y1_2, so a caller chooses between waiting for
     * the result and receiving it through the callback.
     */
    @Override
    public h<y1_2> A(x1_2 request, m.a<x1_2, y1_2> callback) {
        return delegate.A(request, callback);
    }

    @Override
    public q0 B(p0 request) throws b, f_2 {
        return delegate.B(request);
    }

    @Override
    public p1_2 C(o1_2 request) throws b, f_2 {
        return delegate.C(request);
    }

    @Override
    public m0 D(l0 request) throws b, f_2 {
        return delegate.D(request);
    }

    @Override
    public n1_2 E(m1_2 request) throws b, f_2 {
        return delegate.E(request);
    }

    @Override
    public r_2 F(q_2 request) throws b, f_2 {
        return delegate.F(request);
    }

    @Override
    public s0 G(r0_2 request) throws b, f_2 {
        return delegate.G(request);
    }

    @Override
    public w0 H(v0 request) throws b, f_2 {
        return delegate.H(request);
    }

    @Override
    public h<k0> I(j0 request, m.a<j0, k0> callback) {
        return delegate.I(request, callback);
    }

    @Override
    public h<o0> J(n0_2 request, m.a<n0_2, o0> callback) {
        return delegate.J(request, callback);
    }

    @Override
    public h<j_2> K(i request, m.a<i, j_2> callback) {
        return delegate.K(request, callback);
    }

    /**
     * Blocking counterpart of A; either checked exception thrown by the delegate reaches the
     * caller untouched.
     */
    @Override
    public y1_2 L(x1_2 request) throws b, f_2 {
        return delegate.L(request);
    }

    @Override
    public h<g0> M(f0 request, m.a<f0, g0> callback) {
        return delegate.M(request, callback);
    }

    @Override
    public o0 N(n0_2 request) throws b, f_2 {
        return delegate.N(request);
    }

    /**
     * Unlike most blocking calls, this one declares only b, not f_2; the two strings and the long
     * are passed on in the same order.
     */
    @Override
    public String O(String first, String second, long value) throws b {
        return delegate.O(first, second, value);
    }

    @Override
    public h<c0_2> P(b0_2 request, m.a<b0_2, c0_2> callback) {
        return delegate.P(request, callback);
    }

    @Override
    public y_2 Q(x_2 request) throws b, f_2 {
        return delegate.Q(request);
    }

    @Override
    public h<m0> R(l0 request, m.a<l0, m0> callback) {
        return delegate.R(request, callback);
    }

    @Override
    public d2_2 S(c2_2 request) throws b, f_2 {
        return delegate.S(request);
    }

    @Override
    public p_2 T(o_2 request) throws b, f_2 {
        return delegate.T(request);
    }

    @Override
    public h<p1_2> U(o1_2 request, m.a<o1_2, p1_2> callback) {
        return delegate.U(request, callback);
    }

    @Override
    public g0 V(f0 request) throws b, f_2 {
        return delegate.V(request);
    }

    @Override
    public h<r_2> W(q_2 request, m.a<q_2, r_2> callback) {
        return delegate.W(request, callback);
    }

    @Override
    public a1 X(z0 request) throws b, f_2 {
        return delegate.X(request);
    }

    @Override
    public r1_2 Y(q1_2 request) throws b, f_2 {
        return delegate.Y(request);
    }

    /**
     * s.h is written in full because the simple name h already means the imported r.h used as the
     * return type of the callback forms.
     */
    @Override
    public s.h Z(c1 request) throws b, f_2 {
        return delegate.Z(request);
    }

    @Override
    public h<l_2> a(k request, m.a<k, l_2> callback) {
        return delegate.a(request, callback);
    }

    @Override
    public i0 a0(h0_2 request) throws b, f_2 {
        return delegate.a0(request);
    }

    @Override
    public h<a0_2> b(z_2 request, m.a<z_2, a0_2> callback) {
        return delegate.b(request, callback);
    }

    @Override
    public h<n1_2> b0(m1_2 request, m.a<m1_2, n1_2> callback) {
        return delegate.b0(request, callback);
    }

    @Override
    public v1_2 c(u1_2 request) throws b, f_2 {
        return delegate.c(request);
    }

    /**
     * Only passes the new provider on; the delegate field is not replaced, so the same e instance
     * keeps serving every later call with whatever change c0 makes inside it.
     */
    @Override
    public void c0(o.c_2 provider) {
        delegate.c0(provider);
    }

    @Override
    public h<n_2> d(m_2 request, m.a<m_2, n_2> callback) {
        return delegate.d(request, callback);
    }

    @Override
    public a0_2 d0(z_2 request) throws b, f_2 {
        return delegate.d0(request);
    }

    /**
     * Like O, declares only b among the checked exceptions and returns a plain string rather than
     * a response type.
     */
    @Override
    public String e(w_2 request) throws b {
        return delegate.e(request);
    }

    @Override
    public h<t_2> e0(s_2 request, m.a<s_2, t_2> callback) {
        return delegate.e0(request, callback);
    }

    @Override
    public l_2 f(k request) throws b, f_2 {
        return delegate.f(request);
    }

    @Override
    public t_2 f0(s_2 request) throws b, f_2 {
        return delegate.f0(request);
    }

    @Override
    public h<w0> g(v0 request, m.a<v0, w0> callback) {
        return delegate.g(request, callback);
    }

    @Override
    public e0 g0(d0 request) throws b, f_2 {
        return delegate.g0(request);
    }

    @Override
    public h<y_2> h(x_2 request, m.a<x_2, y_2> callback) {
        return delegate.h(request, callback);
    }

    @Override
    public f2_2 h0(e2_2 request) throws b, f_2 {
        return delegate.h0(request);
    }

    @Override
    public h<y0_2> i(x0 request, m.a<x0, y0_2> callback) {
        return delegate.i(request, callback);
    }

    /**
     * The request and response types are qualified because the simple names c_2 and d_2 here
     * denote the implemented interface and this class.
     */
    @Override
    public h<s.d_2> i0(s.c_2 request, m.a<s.c_2, s.d_2> callback) {
        return delegate.i0(request, callback);
    }

    @Override
    public h<u0> j(t0 request, m.a<t0, u0> callback) {
        return delegate.j(request, callback);
    }

    @Override
    public h<p_2> j0(o_2 request, m.a<o_2, p_2> callback) {
        return delegate.j0(request, callback);
    }

    /**
     * One of four methods that accept z1_2: k and s0 are blocking and return a2_2, while m and p0
     * take a callback; this class forwards each one identically, so any difference between them
     * lies in the delegate.
     */
    @Override
    public a2_2 k(z1_2 request) throws b, f_2 {
        return delegate.k(request);
    }

    /**
     * Returns nothing and declares IOException instead of b or f_2, so callers must handle an I/O
     * failure here rather than the exceptions the other blocking calls use.
     */
    @Override
    public void k0(z1_2 request) throws IOException {
        delegate.k0(request);
    }

    @Override
    public k0 l(j0 request) throws b, f_2 {
        return delegate.l(request);
    }

    @Override
    public h<s0> l0(r0_2 request, m.a<r0_2, s0> callback) {
        return delegate.l0(request, callback);
    }

    /**
     * Callback form paired with k; p0 has the same signature and also forwards directly.
     */
    @Override
    public h<a2_2> m(z1_2 request, m.a<z1_2, a2_2> callback) {
        return delegate.m(request, callback);
    }

    @Override
    public c0_2 m0(b0_2 request) throws b, f_2 {
        return delegate.m0(request);
    }

    @Override
    public h<f2_2> n(e2_2 request, m.a<e2_2, f2_2> callback) {
        return delegate.n(request, callback);
    }

    /**
     * Returns a boolean answer for the two strings instead of a response object, and may still
     * throw b or f_2.
     */
    @Override
    public boolean n0(String first, String second) throws b, f_2 {
        return delegate.n0(first, second);
    }

    @Override
    public h<a1> o(z0 request, m.a<z0, a1> callback) {
        return delegate.o(request, callback);
    }

    @Override
    public h<e0> o0(d0 request, m.a<d0, e0> callback) {
        return delegate.o0(request, callback);
    }

    @Override
    public j_2 p(i request) throws b, f_2 {
        return delegate.p(request);
    }

    @Override
    public h<a2_2> p0(z1_2 request, m.a<z1_2, a2_2> callback) {
        return delegate.p0(request, callback);
    }

    @Override
    public y0_2 q(x0 request) throws b, f_2 {
        return delegate.q(request);
    }

    @Override
    public h<v_2> q0(u_2 request, m.a<u_2, v_2> callback) {
        return delegate.q0(request, callback);
    }

    @Override
    public h<v1_2> r(u1_2 request, m.a<u1_2, v1_2> callback) {
        return delegate.r(request, callback);
    }

    /**
     * s.a and s.b are qualified because the simple name b in this class means the exception type
     * declared by the blocking methods.
     */
    @Override
    public h<s.b> r0(s.a request, m.a<s.a, s.b> callback) {
        return delegate.r0(request, callback);
    }

    @Override
    public h<s.h> s(c1 request, m.a<c1, s.h> callback) {
        return delegate.s(request, callback);
    }

    /**
     * Same signature as k; both reach the delegate unchanged.
     */
    @Override
    public a2_2 s0(z1_2 request) throws b, f_2 {
        return delegate.s0(request);
    }

    @Override
    public h<d2_2> t(c2_2 request, m.a<c2_2, d2_2> callback) {
        return delegate.t(request, callback);
    }

    /**
     * Declares no checked exception at all, so any failure in the delegate can reach the caller
     * only as an unchecked exception.
     */
    @Override
    public String t0(String first, String second) {
        return delegate.t0(first, second);
    }

    @Override
    public h<q0> u(p0 request, m.a<p0, q0> callback) {
        return delegate.u(request, callback);
    }

    @Override
    public v_2 u0(u_2 request) throws b, f_2 {
        return delegate.u0(request);
    }

    @Override
    public h<r1_2> v(q1_2 request, m.a<q1_2, r1_2> callback) {
        return delegate.v(request, callback);
    }

    @Override
    public h<t1_2> v0(s1_2 request, m.a<s1_2, t1_2> callback) {
        return delegate.v0(request, callback);
    }

    @Override
    public s.b w(s.a request) throws b, f_2 {
        return delegate.w(request);
    }

    @Override
    public s.d_2 w0(s.c_2 request) throws b, f_2 {
        return delegate.w0(request);
    }

    @Override
    public h<i0> x(h0_2 request, m.a<h0_2, i0> callback) {
        return delegate.x(request, callback);
    }

    @Override
    public u0 x0(t0 request) throws b, f_2 {
        return delegate.x0(request);
    }

    @Override
    public t1_2 y(s1_2 request) throws b, f_2 {
        return delegate.y(request);
    }

    /**
     * Takes s.g yet returns the same s.h response type as s, which takes c1; z is its blocking
     * counterpart.
     */
    @Override
    public h<s.h> y0(s.g request, m.a<s.g, s.h> callback) {
        return delegate.y0(request, callback);
    }

    /**
     * Blocking form paired with y0; s.h stays qualified for the same reason as in Z.
     */
    @Override
    public s.h z(s.g request) throws b, f_2 {
        return delegate.z(request);
    }

    /**
     * Last of the blocking methods; like the rest it adds no logic, so changes to behaviour belong
     * in the delegate rather than here.
     */
    @Override
    public n_2 z0(m_2 request) throws b, f_2 {
        return delegate.z0(request);
    }
}
