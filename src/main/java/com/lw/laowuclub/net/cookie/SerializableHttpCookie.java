/*
 * Lets an HttpCookie, which is not Serializable itself, be written and restored by Java
 * serialization. writeObject writes the cookie's fields one by one, and readObject rebuilds a new
 * HttpCookie from them in the same order. getCookie returns the rebuilt cookie when there is one,
 * otherwise the cookie given to the constructor.
 */
package com.lw.laowuclub.net.cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpCookie;

/**
 * description: 用于Cookies持久化时进行序列化
 */
public class SerializableHttpCookie implements Serializable {

    /**
     * Stored instances can only be read back while this value stays the same.
     */
    private static final long serialVersionUID = 6374381323722046732L;
    /**
     * Both fields are transient so default serialization skips them. After deserialization, cookie
     * keeps its default null and only clientCookie is set.
     */
    private transient final HttpCookie cookie;
    private transient HttpCookie clientCookie;

    public SerializableHttpCookie(HttpCookie httpCookie) {
        this.cookie = httpCookie;
    }

    /**
     * Prefers clientCookie because a deserialized instance has no original cookie.
     */
    public HttpCookie getCookie() {
        HttpCookie bestCookie = cookie;
        if (clientCookie != null) {
            bestCookie = clientCookie;
        }
        return bestCookie;
    }

    /**
     * The write order here is the read order in readObject; changing or adding a field in one
     * place without the other corrupts stored cookies.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookie.getName());
        out.writeObject(cookie.getValue());
        out.writeObject(cookie.getComment());
        out.writeObject(cookie.getCommentURL());
        out.writeObject(cookie.getDomain());
        out.writeLong(cookie.getMaxAge());
        out.writeObject(cookie.getPath());
        out.writeObject(cookie.getPortlist());
        out.writeInt(cookie.getVersion());
        out.writeBoolean(cookie.getSecure());
        out.writeBoolean(cookie.getDiscard());
    }

    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException {
        // Name and value must come first because HttpCookie's constructor requires them; the
        // remaining attributes are then set in the order written.
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        clientCookie = new HttpCookie(name, value);
        clientCookie.setComment((String) in.readObject());
        clientCookie.setCommentURL((String) in.readObject());
        clientCookie.setDomain((String) in.readObject());
        clientCookie.setMaxAge(in.readLong());
        clientCookie.setPath((String) in.readObject());
        clientCookie.setPortlist((String) in.readObject());
        clientCookie.setVersion(in.readInt());
        clientCookie.setSecure(in.readBoolean());
        clientCookie.setDiscard(in.readBoolean());
    }
}
