/*
 * Builds the greenDAO session for UploadBean. It takes the UploadBeanDao config from the given
 * map, copies it, sets the identity scope on the copy, then creates the DAO over the session's
 * database and registers it under the entity class.
 */
package app.db;

import com.solrifen.media.xgysnewone.bean.response.UploadBean;
import com.solrifen.media.xgysnewone.greendao.UploadBeanDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class UploadDaoSession extends AbstractDaoSession {
    public final DaoConfig uploadBeanConfig;
    public final UploadBeanDao uploadBeanDao;

    public UploadDaoSession(Database database, IdentityScopeType scopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(database);
        DaoConfig config = daoConfigMap.get(UploadBeanDao.class);
        // Works on a copy, so setting the scope below leaves the map's config untouched.
        DaoConfig configCopy = new DaoConfig(config);
        this.uploadBeanConfig = configCopy;
        // None or Session; any other scope type throws here.
        configCopy.initIdentityScope(scopeType);
        UploadBeanDao uploadBeanDao = new UploadBeanDao(this.uploadBeanConfig, this);
        this.uploadBeanDao = uploadBeanDao;
        // Registers the DAO by entity class, so getDao(getClass()) can find it.
        registerDao(UploadBean.class, uploadBeanDao);
    }
}
