# Adds issue 6/9 files to the pom compile list once DetailActivity, SetWallpaperSheet and DownloadUtils.kt (issue 8) compile.
import sys,re
p='pom.xml'
s=open(p).read()
inc=['app/detail/'+n+'.java' for n in 'HiltActivity MainActivityInjectCallback HiltFragment HiltFavoriteFragment BadgeObserver FavoriteListObserver FavoriteRemoveObserver RemoveImageDialogListener DialogDismissListener MainImagesObserver MainMenuProvider MainOriginMenuListener MainPageObserver MainRefreshListener MainScrollToTopClick MainTitleUpdater ScrollFabListener TabSelectionHandler DelayedActionRunnable'.split()]
inc+=['app/gallery/ui/*.java','tasks/**/*.java']+['com/zalmeza/unsplashapp/ui/view/'+n+'.java' for n in 'MainActivity MainFragment FavoriteFragment ApiServiceFactory'.split()]
inc+=['app/imageactions/DownloadStatusPoller.java','app/imageactions/DownloadStatusSnackbar.java']
anchor='                <include>app/detail/ViewInjector.java</include>\n'
assert anchor in s
add=''.join(f'                <include>{i}</include>\n' for i in inc if f'<include>{i}</include>' not in s)
s=s.replace(anchor,anchor+add)
kt=['app/imageactions/DownloadStatusPoller.java','app/imageactions/DownloadStatusSnackbar.java']
a='                <sourceDir>${project.basedir}/src/main/java/app/imageactions/FabScrollListener.kt</sourceDir>\n'
assert a in s
s=s.replace(a,a+''.join('                <sourceDir>${project.basedir}/src/main/java/'+k+'</sourceDir>\n' for k in kt if k not in s.split('<sourceDirs>')[1]))
open(p,'w').write(s)
