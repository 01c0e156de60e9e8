#!/usr/bin/env python3
"""Android build helper for Maven (no Gradle, no Android SDK).

python3 tools/android.py lock
    Developer step, after editing tools/android-deps.txt (groupId:artifactId:version a line).
    Resolves the closure the way Gradle does (newest version wins, Gradle-module constraints align
    families such as androidx.lifecycle, POM packaging decides aar/jar) and writes it flat, every entry
    with all transitive dependencies excluded, between the BEGIN/END android-deps markers of pom.xml.
    Maven cannot resolve AndroidX itself: its and Material's POMs name AAR dependencies without
    <type>aar</type> (Maven then wants a .jar that does not exist) and pin siblings with exact ranges.

python3 tools/android.py sources
    Run by Maven first in generate-sources: links every file of src/main/java into target/main-sources,
    less the first-commit files listed in tools/outside-build.txt (not yet built, each with its reason),
    and empties target/classes, so that no class of an earlier build hides a missing one.

python3 tools/android.py res APP_PACKAGE [EXTRA:PACKAGES]
    Run by Maven in generate-sources, after maven-dependency-plugin copied every AAR to target/aars/:
     1. unpacks each AAR; classes.jar and libs/*.jar are extracted into target/classes, so they are on
        the kotlinc, javac and surefire class paths; the AARs built on the old support library (JETIFY)
        get the AndroidX class names in their constant pools, as Jetifier would give them;
     2. rewrites the AARs' res/ for Debian's aapt 1 (Android 10 framework-res.apk): <macro> inlined,
        <id> -> <item type="id">, N% <dimen> -> <item type="dimen">, no format= on android: attrs,
        forward @id/ references declared, framework attrs newer than API 29 turned into local attrs
        android_NAME (R keeps the field names library code uses, e.g. ColorStateListItem_android_lStar),
        newer framework colors/dimens replaced by neutral values;
     3. aapt: R.java for the app package and its extra packages (all symbols), and for every AAR
        package an R with just the symbols of its R.txt (as AGP does); binary resources in
        target/resources.ap_;
     4. writes com/android/tools/test_config.properties (Robolectric) into target/test-classes."""
import glob, json, os, re, shutil, subprocess, sys, tempfile, zipfile, xml.etree.ElementTree as ET
B = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))


def lock():
    M2 = os.path.join(os.path.expanduser('~'), '.m2', 'repository')
    N = '{http://maven.apache.org/POM/4.0.0}'
    def vkey(v): return [(0, int(x), '') if x.isdigit() else (1, 0, x) for x in re.split(r'[.\-]', v)]
    def path(g, a, v, ext='pom'): return os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.{ext}')
    def fetch(gavs):  # download POMs (+ parents, imports) and Gradle .module files with one mvn run
        gavs = sorted({x for x in gavs if not (os.path.exists(path(*x)) and (os.path.exists(path(*x, 'module'))
                       or os.path.exists(path(*x, 'module') + '.lastUpdated')))})
        if not gavs: return
        deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                       f'<type>{t}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                       f'</exclusion></exclusions></dependency>' for g, a, v in gavs for t in ('pom', 'module'))
        d = tempfile.mkdtemp()
        open(os.path.join(d, 'pom.xml'), 'w').write(f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>lock</artifactId><version>1</version><packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
        r = subprocess.run(['mvn', '-B', '-q', 'dependency:resolve'], cwd=d, capture_output=True, text=True)
        # a missing .module is fine; a missing POM is remembered: it only matters if that version is selected
        missing.update(x for x in gavs if not os.path.exists(path(*x)))
    def constraints(g, a, v):  # Gradle module metadata: dependencyConstraints align versions (e.g. all of lifecycle)
        f = path(g, a, v, 'module')
        if not os.path.exists(f): return []
        return [(c['group'], c['module'], c.get('version', {}).get('requires') or c.get('version', {}).get('strictly'))
                for var in json.load(open(f)).get('variants', []) for c in var.get('dependencyConstraints', [])]
    cache, missing, why = {}, set(), {}
    # support library: its users get jetified, AndroidX stands in for it; junit: multipicker's POM leaks it into compile scope
    DROP = ('com.android.support', 'junit')
    def model(g, a, v):  # -> (packaging, props, depMgmt{(g,a):v}, deps[(g,a,v,scope,optional)])
        if (g, a, v) in cache: return cache[g, a, v]
        fetch([(g, a, v)])
        if not os.path.exists(path(g, a, v)): return ('missing', {}, {}, [])
        t = ET.parse(path(g, a, v)).getroot()
        f = lambda e, n: (e.findtext(N + n) or '').strip()
        props, dm = {}, {}
        par = t.find(N + 'parent')
        if par is not None:
            _, pp, pdm, _ = model(f(par, 'groupId'), f(par, 'artifactId'), f(par, 'version')); props.update(pp); dm.update(pdm)
        props.update({'project.version': v, 'version': v, 'project.groupId': g, 'pom.version': v})
        for p in (t.find(N + 'properties') or []): props[p.tag.replace(N, '')] = (p.text or '').strip()
        sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        for d in t.findall(f'{N}dependencyManagement/{N}dependencies/{N}dependency'):
            dg, da, dv = sub(f(d, 'groupId')), sub(f(d, 'artifactId')), sub(f(d, 'version'))
            if f(d, 'scope') == 'import': dm.update(model(dg, da, dv)[2])
            else: dm.setdefault((dg, da), dv)
        deps = []
        for d in t.findall(f'{N}dependencies/{N}dependency'):
            dg, da = sub(f(d, 'groupId')), sub(f(d, 'artifactId'))
            dv = sub(f(d, 'version')) or dm.get((dg, da), '')
            dv = re.sub(r'^[\[(]([^,\])]*).*$', r'\1', dv)  # [1.2.0] / [1.2.0,1.2.0] -> 1.2.0
            deps.append((dg, da, dv, f(d, 'scope') or 'compile', f(d, 'optional') == 'true'))
        cache[g, a, v] = (f(t, 'packaging') or 'jar', props, dm, deps)
        return cache[g, a, v]
    roots = [l.split('#')[0].strip().split(':') for l in open(os.path.join(B, 'tools', 'android-deps.txt'))]
    roots = [r for r in roots if len(r) == 3]
    sel = {}
    while True:  # fixpoint: walk from the roots with the selected versions, keep the newest version seen
        seen, todo, want, cons = set(), [tuple(r) for r in roots], {}, {}
        while todo:
            fetch(todo); nxt = []
            for g, a, v in todo:
                v = sel.get((g, a), v)
                if (g, a) in seen: continue
                seen.add((g, a))
                for dg, da, dv, sc, opt in model(g, a, v)[3]:
                    if sc in ('compile', 'runtime') and not opt and dv:
                        why.setdefault((dg, da), set()).add((dv, f'{g}:{a}:{v}'))
                        if dg in DROP: continue
                        want.setdefault((dg, da), set()).add(dv); nxt.append((dg, da, sel.get((dg, da), dv)))
                for cg, ca, cv in constraints(g, a, v):
                    if cv: cons.setdefault((cg, ca), set()).add(cv)
            todo = [x for x in nxt if x[0] not in DROP]
        for (cg, ca), vs in cons.items():  # a constraint on a KMP root also aligns its -android/-jvm variant
            for k in ((cg, ca), (cg, ca + '-android'), (cg, ca + '-jvm')):
                if k in want: want[k] |= vs
        for g, a, v in roots: want.setdefault((g, a), set()).add(v)
        new = {k: max(vs, key=vkey) for k, vs in want.items() if k in seen}
        if new == sel: break
        sel = new
    bad = [(g, a, v) for (g, a), v in sel.items() if (g, a, v) in missing]
    if bad: sys.exit('selected versions not served: ' + '; '.join(f'{g}:{a}:{v} (wanted by {sorted(why.get((g, a), []))})' for g, a, v in bad))
    rootv = {(g, a): v for g, a, v in roots}
    for (g, a), v in sorted(sel.items()):
        if (g, a) in rootv and v != rootv[g, a]:
            print(f'raised: {g}:{a} {rootv[g, a]} -> {v} by {sorted(x[1] for x in why.get((g, a), []) if x[0] == v)}', file=sys.stderr)
    for k, vs in sorted(why.items()):
        if k[0] in DROP: print(f'dropped (jetify): {k[0]}:{k[1]} wanted by {sorted(vs)}', file=sys.stderr)
    json.dump({f'{g}:{a}': sorted(f'{v} <- {r}' for v, r in vs) for (g, a), vs in why.items()}, open(os.path.join(B, 'target-lock-why.json'), 'w'), indent=1)
    out = []
    for (g, a), v in sorted(sel.items()):
        pk = model(g, a, v)[0]
        if pk == 'pom': continue
        t = 'aar' if pk == 'aar' else 'jar'
        out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   + (f'<type>{t}</type>' if t != 'jar' else '') + '<exclusions><exclusion><groupId>*</groupId>'
                   '<artifactId>*</artifactId></exclusion></exclusions></dependency>')
        if a == 'kotlin-stdlib': print('kotlin-stdlib selected:', v, file=sys.stderr)
    pom = open(os.path.join(B, 'pom.xml')).read()
    pom = re.sub(r'(<!-- BEGIN android-deps[^\n]*\n).*?\s*(<!-- END android-deps)', lambda m: m.group(1) + '\n'.join(out) + '\n    ' + m.group(2), pom, flags=re.S)
    open(os.path.join(B, 'pom.xml'), 'w').write(pom)
    print(f'{len(out)} artifacts written into pom.xml', file=sys.stderr)


def sources():
    src, out = os.path.join(B, 'src', 'main', 'java'), os.path.join(B, 'target', 'main-sources')
    left = {l.split('#')[0].strip() for l in open(os.path.join(B, 'tools', 'outside-build.txt'))} - {''}
    shutil.rmtree(out, ignore_errors=True)
    shutil.rmtree(os.path.join(B, 'target', 'classes'), ignore_errors=True)  # no stale classes: `res` unpacks the AARs again
    n = 0
    for d, _, fs in os.walk(src):
        for f in fs:
            rel = os.path.relpath(os.path.join(d, f), src)
            if rel in left: continue
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            os.symlink(os.path.join(d, f), os.path.join(out, rel)); n += 1
    print(f'android-sources: {n} files built, {len(left)} outside the build (tools/outside-build.txt)')


# AARs built on the old support library (com.android.support is not served): their classes get the
# AndroidX names at build time, as Jetifier does. The map covers every android/support name they use.
JETIFY = ('com.prolificinteractive.material-calendarview-', 'com.daimajia.swipelayout.library-', 'com.kbeanie.multipicker-',
          'com.squareup.picasso.picasso-')
SUPPORT = {'v4/util/SparseArrayCompat': 'collection/SparseArrayCompat', 'v4/view/PagerAdapter': 'viewpager/widget/PagerAdapter',
           'v4/view/ViewPager': 'viewpager/widget/ViewPager', 'v4/view/BetterViewPager': 'viewpager/widget/BetterViewPager',
           'v4/view/GravityCompat': 'core/view/GravityCompat', 'v4/view/ViewCompat': 'core/view/ViewCompat',
           'v4/widget/CursorAdapter': 'cursoradapter/widget/CursorAdapter', 'v4/widget/ViewDragHelper': 'customview/widget/ViewDragHelper',
           'v4/widget/SimpleCursorAdapter': 'cursoradapter/widget/SimpleCursorAdapter', 'v7/widget/RecyclerView': 'recyclerview/widget/RecyclerView',
           'v4/app/Fragment': 'fragment/app/Fragment', 'v4/app/FragmentActivity': 'fragment/app/FragmentActivity',
           'v4/content/ContextCompat': 'core/content/ContextCompat', 'v4/content/FileProvider': 'core/content/FileProvider',
           'media/ExifInterface': 'exifinterface/media/ExifInterface'}


def jetify(classes, names):
    """Rewrites the android/support/ class names in the constant pools of these extracted classes."""
    def androidx(m):
        n = m.group(1).decode()
        if n.startswith('annotation/'): return b'androidx/' + m.group(1)
        if n not in SUPPORT: sys.exit(f'jetify: no AndroidX name for android/support/{n}')
        return b'androidx/' + SUPPORT[n].encode()
    sub = lambda b: re.sub(rb'android/support/([\w/]+)', androidx, b)
    for name in names:
        p = os.path.join(classes, name)
        if not name.endswith('.class') or not os.path.exists(p): continue
        data = open(p, 'rb').read()
        if b'android/support/' not in data: continue
        count, i, k, out = int.from_bytes(data[8:10], 'big'), 10, 1, [data[:10]]
        while k < count:  # constant pool: Utf8 entries are re-encoded, the others copied
            t = data[i]
            if t == 1:
                n = int.from_bytes(data[i + 1:i + 3], 'big'); u = sub(data[i + 3:i + 3 + n])
                out.append(b'\x01' + len(u).to_bytes(2, 'big') + u); i += 3 + n
            else:
                w = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 16: 3, 19: 3, 20: 3, 15: 4}.get(t, 5)
                out.append(data[i:i + w]); i += w; k += t in (5, 6)
            k += 1
        os.remove(p)
        p = os.path.join(classes, sub(name.encode()).decode()); os.makedirs(os.path.dirname(p), exist_ok=True)
        open(p, 'wb').write(b''.join(out) + data[i:])


def res(app_pkg, extra):
    T = os.path.join(B, 'target'); A = os.path.join(T, 'aar')
    FW = os.environ.get('FRAMEWORK_RES', '/usr/share/android-framework-res/framework-res.apk')
    if not shutil.which('aapt') or not os.path.exists(FW):
        sys.exit('needs Debian packages: apt-get install -y aapt android-framework-res')
    shutil.rmtree(A, ignore_errors=True)
    classes = os.path.join(T, 'classes'); os.makedirs(classes, exist_ok=True)
    libs = []
    for f in sorted(glob.glob(os.path.join(T, 'aars', '*.aar'))):
        d = os.path.join(A, os.path.basename(f)[:-4])
        with zipfile.ZipFile(f) as z:
            z.extractall(d, [n for n in z.namelist() if n.startswith(('res/', 'assets/')) or n in ('AndroidManifest.xml', 'R.txt')])
            for n in z.namelist():
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    with zipfile.ZipFile(z.open(n)) as j:
                        j.extractall(classes, [m for m in j.namelist() if m != 'META-INF/MANIFEST.MF'])
                        if os.path.basename(f).startswith(JETIFY): jetify(classes, j.namelist())
        libs.append(d)

    # --- make modern AAR resources digestible for aapt 1 ---
    dump = subprocess.run(['aapt', 'd', 'resources', FW], capture_output=True, text=True).stdout
    fw_attrs = set(re.findall(r'android:attr/([\w.]+):', dump))
    fw_res = set(re.findall(r'android:(\w+/[\w.]+):', dump))
    FALLBACK = {'color': '#ff808080', 'dimen': '0dp', 'integer': '0', 'bool': 'false', 'string': ''}
    xmls = [x for d in libs for x in glob.glob(os.path.join(d, 'res', '*', '*.xml'))]
    text = {x: open(x, encoding='utf-8').read() for x in xmls}
    macros = {}
    for x, s in text.items():
        for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', s, re.S): macros[m.group(1)] = m.group(2).strip()
    def inline(v, depth=0):
        return re.sub(r'@macro/([\w.]+)', lambda m: inline(macros[m.group(1)], depth + 1), v) if depth < 10 else v
    new_attrs, ids = set(), set()
    def unknown(m):  # android:NAME that framework-res.apk does not have
        return m not in fw_attrs
    for x, s in text.items():
        o = s
        s = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', s, flags=re.S)
        if '@macro/' in s: s = inline(s)
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', s)
        s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
        s = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', s)
        def styleable_attr(m):
            if not unknown(m.group(1)): return m.group(0)
            new_attrs.add(m.group(1)); return f'<attr name="android_{m.group(1)}"'
        s = re.sub(r'<attr name="android:([\w]+)"', styleable_attr, s)
        def item(m):
            if not unknown(m.group(1)): return m.group(0)
            new_attrs.add(m.group(1)); return f'<item name="android_{m.group(1)}"'
        s = re.sub(r'<item name="android:([\w]+)"', item, s)
        s = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if unknown(m.group(1)) and '/values' not in x else m.group(0), s)
        s = re.sub(r'@android:(\w+)/([\w.]+)', lambda m: m.group(0) if m.group(1) in ('attr', 'id') or f'{m.group(1)}/{m.group(2)}' in fw_res
                   else FALLBACK.get(m.group(1), '@null'), s)
        ids.update(re.findall(r'"@id/([\w.]+)"', s))
        s = re.sub(r'\?android:attr/(\w+)', lambda m: f'?attr/android_{m.group(1)}' if unknown(m.group(1)) else m.group(0), s)
        if s != o: open(x, 'w', encoding='utf-8').write(s)
    gen_res = os.path.join(T, 'aapt-compat-res', 'values'); os.makedirs(gen_res, exist_ok=True)
    with open(os.path.join(gen_res, 'values.xml'), 'w') as f:
        f.write('<resources>\n' + ''.join(f'  <attr name="android_{a}" format="reference|string|color|dimension|boolean|integer|float|fraction"/>\n'
                                          for a in sorted(new_attrs))
                + ''.join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)) + '</resources>\n')

    r_dir = os.path.join(T, 'generated-sources', 'r'); shutil.rmtree(r_dir, ignore_errors=True); os.makedirs(r_dir)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(B, 'src/main/AndroidManifest.xml'), '-S', os.path.join(B, 'src/main/res')]
    cmd += [a for d in libs if os.path.isdir(os.path.join(d, 'res')) for a in ('-S', os.path.join(d, 'res'))]
    cmd += ['-S', os.path.dirname(gen_res)]
    assets = os.path.join(T, 'assets'); shutil.rmtree(assets, ignore_errors=True); os.makedirs(assets)
    for d in libs + [os.path.join(B, 'src/main')]:  # each AAR's assets, then the app's, merged as AGP does
        if os.path.isdir(os.path.join(d, 'assets')): shutil.copytree(os.path.join(d, 'assets'), assets, dirs_exist_ok=True)
    cmd += ['-A', assets]
    cmd += ['-I', FW, '-J', r_dir, '--custom-package', app_pkg, '--output-text-symbols', T, '-F', os.path.join(T, 'resources.ap_')]
    if extra: cmd += ['--extra-packages', ':'.join(extra)]
    r = subprocess.run(cmd)
    if r.returncode: sys.exit(r.returncode)
    # each AAR package gets an R with just the symbols of its R.txt, valued from the app's R.txt (like AGP)
    ids = {}
    for line in open(os.path.join(T, 'R.txt')):
        t, cls, name, val = line.rstrip('\n').split(' ', 3); ids[cls, name] = (t, val)
    syms = {}
    for d in libs:
        mf, rt = os.path.join(d, 'AndroidManifest.xml'), os.path.join(d, 'R.txt')
        if not (os.path.exists(mf) and os.path.exists(rt)): continue
        pkg = re.findall(r'package="([^"]+)"', open(mf).read())[0]
        if pkg == app_pkg or pkg in extra: continue
        for line in open(rt):
            parts = line.split(' ', 3)
            if len(parts) == 4 and (parts[1], parts[2]) in ids: syms.setdefault(pkg, set()).add((parts[1], parts[2]))
    for pkg, ss in syms.items():
        out = [f'package {pkg};\n\npublic final class R {{']
        for cls in sorted({c for c, _ in ss}):
            out.append(f'  public static final class {cls} {{')
            for c, n in sorted(ss):
                if c != cls: continue
                t, v = ids[c, n]
                out.append(f'    public static final {t} {n} = {v};' if t == 'int' else f'    public static final int[] {n} = {v};')
            out.append('  }')
        d = os.path.join(r_dir, *pkg.split('.')); os.makedirs(d, exist_ok=True)
        open(os.path.join(d, 'R.java'), 'w').write('\n'.join(out) + '\n}\n')
    pkgs = syms
    tc = os.path.join(T, 'test-classes', 'com', 'android', 'tools'); os.makedirs(tc, exist_ok=True)
    with open(os.path.join(tc, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={B}/src/main/AndroidManifest.xml\nandroid_resource_apk={T}/resources.ap_\n'
                f'android_merged_assets={T}/assets\nandroid_custom_package={app_pkg}\n')
    print(f'android-res: {len(libs)} AARs, {len(pkgs)} extra R packages, {len(new_attrs)} framework attrs made local: {sorted(new_attrs)}')


if __name__ == '__main__':
    if sys.argv[1:2] == ['lock']: lock()
    elif sys.argv[1:2] == ['sources']: sources()
    elif sys.argv[1:2] == ['res'] and len(sys.argv) > 2:
        res(sys.argv[2], [p for p in re.split('[:,]', sys.argv[3] if len(sys.argv) > 3 else '') if p])
    else: sys.exit(__doc__)
