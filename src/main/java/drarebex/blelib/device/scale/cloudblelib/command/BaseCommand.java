/*
 * Base class for parsed frames. initCommand passes one hex string to four subclass hooks, each
 * extracting one part (head, function, data and check code), and stores the results for the
 * getters. The getters return null until initCommand has run.
 */
package drarebex.blelib.device.scale.cloudblelib.command;

public abstract class BaseCommand {
    String headCode;
    String funCode;
    String dataCode;
    String checkCode;

    public void initCommand(String commands) {
        headCode = initHeadCode(commands);
        funCode = initFunCode(commands);
        dataCode = initDataCode(commands);
        checkCode = initCheckCode(commands);
    }

    protected abstract String initHeadCode(String hex);

    protected abstract String initFunCode(String hex);

    protected abstract String initDataCode(String hex);

    protected abstract String initCheckCode(String hex);

    public String getHeadCode() {
        return headCode;
    }

    public String getFunCode() {
        return funCode;
    }

    public String getDataCode() {
        return dataCode;
    }

    public String getCheckCode() {
        return checkCode;
    }
}
