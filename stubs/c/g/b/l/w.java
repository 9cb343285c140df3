// Stand-in for Firebase's InstanceIdResult (b = getToken).
package c.g.b.l;

public class w {
    private final String token;

    public w(String token) {
        this.token = token;
    }

    public String b() {
        return token;
    }
}
