/*
 * Starts a Kerby KDC for one realm on localhost port 88, UDP and TCP, then adds each user:password
 * principal.
 */
import java.io.File;
import java.nio.file.Files;
import org.apache.kerby.kerberos.kerb.server.SimpleKdcServer;

/**
 * Stand-in for the domain controller: a local Kerberos KDC, the work done by Apache Kerby.
 * Listens on this machine's loopback address, port 88, UDP and TCP.
 * Usage: LocalKdc REALM user:password [user:password ...]
 */
public class LocalKdc {
    public static SimpleKdcServer start(String realm, String... principals) throws Exception {
        SimpleKdcServer kdc = new SimpleKdcServer();
        kdc.setKdcRealm(realm);
        kdc.setKdcHost("localhost");
        kdc.setAllowUdp(true);
        kdc.setKdcUdpPort(88);
        kdc.setKdcTcpPort(88);
        File workDir = Files.createTempDirectory("kdc").toFile();
        kdc.setWorkDir(workDir);
        kdc.init();
        kdc.start();
        for (String principal : principals) {
            String[] userAndPassword = principal.split(":", 2);
            kdc.createPrincipal(userAndPassword[0] + "@" + realm, userAndPassword[1]);
        }
        return kdc;
    }

    public static void main(String[] args) throws Exception {
        start(args[0], java.util.Arrays.copyOfRange(args, 1, args.length));
        System.out.println("KDC for " + args[0] + " listening on localhost:88");
    }
}
